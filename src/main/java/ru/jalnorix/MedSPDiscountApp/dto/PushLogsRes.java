/*
 * Wraps a reply whose res key holds a list of PushLogsResItem entries, next to error, hash, query,
 * recordsCount and result status fields. Each field is bound by @SerializedName and read or
 * replaced through plain accessors.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PushLogsRes {

    @SerializedName("error")
    private String error;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a String, a Double for a
     * number, a map for an object or a list for an array.
     */
    @SerializedName("errorDescription")
    private Object errorDescription;
    @SerializedName("hash")
    private String hash;
    @SerializedName("query")
    private String query;
    /**
     * recordsCount and result are primitives, so a reply without these keys leaves 0 and false
     * rather than null.
     */
    @SerializedName("recordsCount")
    private int recordsCount;
    @SerializedName("res")
    private ArrayList<PushLogsResItem> res;
    @SerializedName("result")
    private boolean result;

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

    public ArrayList<PushLogsResItem> getRes() {
        return this.res;
    }

    public boolean isResult() {
        return this.result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(Object errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRecordsCount(int recordsCount) {
        this.recordsCount = recordsCount;
    }

    public void setRes(ArrayList<PushLogsResItem> res) {
        this.res = res;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
