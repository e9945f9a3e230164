/*
 * Store-list response envelope holding a result flag, an error text and a MagazineCollection;
 * result is a boxed Boolean, null when its key is missing.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

public class MagazineRes {
    @SerializedName("result") private Boolean result;
    @SerializedName("error") private String error;
    @SerializedName("res") private MagazineCollection res;

    public Boolean getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public MagazineCollection getRes() {
        return res;
    }
}
