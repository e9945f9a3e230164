package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.item.Item;

/**
 * Reply of every "items" call: the found items in res.
 */
public class ItemRes {
    @SerializedName("res")
    private List<Item> res;

    public List<Item> getRes() {
        return res;
    }
}
