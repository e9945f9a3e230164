/*
 * Response envelope listing Inform entries under res; result is a boxed Boolean that stays null if
 * its key is absent.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InformRes {
    @SerializedName("result")
    private Boolean result;
    @SerializedName("error")
    private String error;
    @SerializedName("res")
    private List<Inform> res;

    public Boolean getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<Inform> getRes() {
        return res;
    }
}
