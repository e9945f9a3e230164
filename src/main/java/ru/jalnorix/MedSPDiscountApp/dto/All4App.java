/*
 * Response envelope with a success flag, an error text, the query string and the res payload. Gson
 * fills each field from the JSON key named in its annotation.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class All4App {
    @SerializedName("result")
    private boolean result;
    @SerializedName("error")
    private String error;
    @SerializedName("query")
    private String query;
    /**
     * The signed-in user and the shared data of the old screens.
     */
    @SerializedName("res")
    private ResultList res;

    public boolean isResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getQuery() {
        return query;
    }

    public ResultList getRes() {
        return res;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRes(ResultList list) {
    }
}
