package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of every "shopCart" call: the whole cart after the change, in res.
 */
public class CartRes {
    @SerializedName("res")
    private Cart res;

    public Cart getRes() {
        return res;
    }
}
