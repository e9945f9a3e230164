package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Plain reply of the calls that only report success: a result flag, an error code when it is
 * false, and a res list that the legacy phone login reads the size of.
 */
public class Result {
    @SerializedName("result")
    private boolean result;
    @SerializedName("error")
    private String error;
    @SerializedName("res")
    private List<Object> res;

    public boolean isResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<Object> getRes() {
        return res;
    }
}
