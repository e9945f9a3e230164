/*
 * Holds a reply that lists gift certificates, read by Gson with the same status keys as the other
 * reply classes and with res parsed as a list of GiftCertificate.
 */
package ru.jalnorix.MedSPDiscountApp.dto.giftcertificate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftCertificateRes {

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
    private List<GiftCertificate> res;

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

    /**
     * Named getResult, unlike the isResult getters of the other replies, and returns false when
     * the key is missing.
     */
    public boolean getResult() {
        return result;
    }

    /**
     * Returns null, not an empty list, when the reply has no res key.
     */
    public List<GiftCertificate> getRes() {
        return res;
    }
}
