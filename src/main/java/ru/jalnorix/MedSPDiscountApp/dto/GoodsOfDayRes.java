/*
 * Response envelope whose res is a list of Item. result is a boxed Boolean, so it is null when the
 * key is missing, and unboxing it then throws NullPointerException.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.item.Item;

public class GoodsOfDayRes {
    public Boolean getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<Item> getRes() {
        return res;
    }

    @SerializedName("result")
    private Boolean result;
    @SerializedName("error")
    private String error;
    @SerializedName("res")
    private List<Item> res;
}
