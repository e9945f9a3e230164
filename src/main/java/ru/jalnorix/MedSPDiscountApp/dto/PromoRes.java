/*
 * Wraps a server reply that carries a list of Promo records under the res key, next to error,
 * errorDescription, hash, query, recordsCount and result. Fields without @SerializedName are
 * matched to JSON keys by their Java names.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoRes {

    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;
    @Expose
    @SerializedName("hash")
    private String hash;
    private String query;
    private Integer recordsCount;
    @Expose
    @SerializedName("res")
    private List<Promo> res;

    public String getError() {
        return this.error;
    }

    /**
     * Returns the String field under an Object return type, so callers need a cast to use it as
     * text.
     */
    public Object getErrorDescription() {
        return this.errorDescription;
    }

    public String getHash() {
        return this.hash;
    }

    public List<Promo> getPromo() {
        return this.res;
    }

    public String getQuery() {
        return this.query;
    }

    public Integer getRecordsCount() {
        return this.recordsCount;
    }

    public Boolean getResult() {
        return this.result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPromo(List<Promo> res) {
        this.res = res;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRecordsCount(Integer recordsCount) {
        this.recordsCount = recordsCount;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
    /**
     * Declared last and unannotated, so Gson binds it to the result key by field name and leaves
     * it null when that key is absent.
     */
    private Boolean result;
}
