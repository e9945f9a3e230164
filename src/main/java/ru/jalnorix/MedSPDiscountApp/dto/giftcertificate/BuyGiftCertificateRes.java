/*
 * Holds the reply to a gift certificate purchase as Gson reads it. It shares the error, hash,
 * query, count and result keys of the other reply classes, but here res is parsed as a nested
 * object carrying a link.
 */
package ru.jalnorix.MedSPDiscountApp.dto.giftcertificate;

import com.google.gson.annotations.SerializedName;

public class BuyGiftCertificateRes {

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

    /**
     * If the reply has no res key or res is null, getRes returns null, so a caller must check it
     * before reading the link.
     */
    @SerializedName("res")
    private GiftCertificateLink res;

    public GiftCertificateLink getRes() {
        return res;
    }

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

    public boolean isResult() {
        return result;
    }
}
