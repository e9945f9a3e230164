/*
 * Holds the reply to a back-call request as Gson reads it from JSON, with each field bound to the
 * key named in its annotation. The fields have no setters, so only reflection fills them. A key
 * missing from the reply leaves the field null, 0 or false.
 */
package ru.jalnorix.MedSPDiscountApp.dto.back_call;

import com.google.gson.annotations.SerializedName;

public class BackCallRes {

    @SerializedName("error")
    private String error;

    @SerializedName("errorDescription")
    private String errorDescription;

    @SerializedName("hash")
    private String hash;

    @SerializedName("query")
    private String query;

    @SerializedName("recordsCount")
    private int recordsCount;

    @SerializedName("res")
    private String res;

    @SerializedName("result")
    private boolean result;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getHash() {
        return hash;
    }

    public String getQuery() {
        return query;
    }

    public int getRecordsCount() {
        return recordsCount;
    }

    public String getRes() {
        return res;
    }

    public boolean isResult() {
        return result;
    }

}
