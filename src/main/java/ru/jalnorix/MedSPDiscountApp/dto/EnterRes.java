/*
 * Sign-in response envelope holding a result flag, an error text and an EnterUser payload, each
 * bound by Gson from its annotated key; the setters allow building one by hand.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

public class EnterRes {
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

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRes(EnterUser res) {
        this.res = res;
    }
}
