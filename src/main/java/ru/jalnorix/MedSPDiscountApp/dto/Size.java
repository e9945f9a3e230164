package ru.jalnorix.MedSPDiscountApp.dto;

/**
 * A size of an item and whether it is in stock.
 */
public class Size {
    private final String size;
    private final boolean available;

    public Size(String size, boolean available) {
        this.size = size;
        this.available = available;
    }

    public String getSize() {
        return size;
    }

    public boolean isAvailable() {
        return available;
    }
}
