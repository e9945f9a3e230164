/*
 * Carries a single onlyInStock flag. Its @Expose takes effect only when the Gson instance excludes
 * fields that lack that annotation.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config {
    public boolean isOnlyInStock() {
        return onlyInStock;
    }

    public void setOnlyInStock(boolean onlyInStock) {
        this.onlyInStock = onlyInStock;
    }

    @SerializedName("onlyInStock")
    @Expose
    private boolean onlyInStock;
}
