/*
 * Wraps a reply whose res key carries a single UserRes object, next to error, hash, query,
 * recordsCount and result fields. Only getters exist, so values arrive through Gson
 * deserialization.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

public class UserDataRes {

    @SerializedName("error")
    private String error;
    @SerializedName("errorDescription")
    private Object errorDescription;
    @SerializedName("hash")
    private String hash;
    @SerializedName("query")
    private String query;
    /**
     * These primitives default to 0 and false when their keys are missing.
     */
    @SerializedName("recordsCount")
    private int recordsCount;
    @SerializedName("result")
    private boolean result;
    @SerializedName("res")
    private ru.jalnorix.MedSPDiscountApp.dto.user.UserRes userRes;

    public String getError() {
        return this.error;
    }

    public Object getErrorDescription() {
        return this.errorDescription;
    }

    public String getHash() {
        return this.hash;
    }

    public String getQuery() {
        return this.query;
    }

    public int getRecordsCount() {
        return this.recordsCount;
    }

    /**
     * Returns the object read from the res key, or null if the reply had none.
     */
    public ru.jalnorix.MedSPDiscountApp.dto.user.UserRes getRes() {
        return this.userRes;
    }

    public boolean isResult() {
        return this.result;
    }
}
