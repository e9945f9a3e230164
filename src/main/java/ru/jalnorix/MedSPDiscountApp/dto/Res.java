/*
 * Holds a sizes flag and a StockItem list, both read-only and set by field-name JSON binding.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import java.util.List;

public class Res {
    private boolean sizes;

    private List<StockItem> stock;

    public List<StockItem> getStocks() {
        return stock;
    }

    public boolean isSizes() {
        return sizes;
    }
}
