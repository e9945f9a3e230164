/*
 * Read-only form of the sign-in envelope with the same result, error and res keys as EnterRes but
 * no setters, so its values come from deserialization.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

public class EnterUserRes {
    @SerializedName("result")
    private boolean result;
    @SerializedName("error")
    private String error;
    @SerializedName("res")
    private EnterUser res;

    public boolean isResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public EnterUser getRes() {
        return res;
    }
}
