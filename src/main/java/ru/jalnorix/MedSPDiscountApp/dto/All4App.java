package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope with a result flag, error text, query and res.
 */
public class All4App {
    @SerializedName("result")
    private boolean result;
    @SerializedName("error")
    private String error;
    @SerializedName("query")
    private String query;
    /**
     * Declared as List<Object>, so Gson keeps each element as generic maps, lists, strings,
     * numbers or booleans.
     */
    @SerializedName("res")
    private List<Object> res;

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
        return null;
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
