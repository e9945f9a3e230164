/*
 * Holds a reply listing Friend records, read by Gson with the same result, error, hash, count and
 * query keys as the other reply classes.
 */
package ru.jalnorix.MedSPDiscountApp.dto.invite_a_friend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvitedFriendsResponse {

    @SerializedName("result")
    private boolean result;

    @SerializedName("error")
    private String error;

    @SerializedName("errorDescription")
    private String errorDescription;

    @SerializedName("hash")
    private String hash;

    @SerializedName("recordsCount")
    private int recordsCount;

    @SerializedName("query")
    private String query;

    /**
     * Unlike the other fields, this list is public, so outside code can read or replace it
     * directly as well as through getRes, which returns the same reference.
     */
    @SerializedName("res")
    public List<Friend> res;

    public boolean isResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getHash() {
        return hash;
    }

    public int getRecordsCount() {
        return recordsCount;
    }

    public String getQuery() {
        return query;
    }

    public List<Friend> getRes() {
        return res;
    }
}
