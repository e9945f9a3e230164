package ru.jalnorix.MedSPDiscountApp.dto;

/**
 * The discount card of the old discount screen. The JSON keys equal the field names; barcode is
 * the EAN-13 digits, discount the percent and toNext the sum left to the next level.
 */
public class Card {
    private String barcode;
    private String discount;
    private String toNext;

    public String getBarcode() {
        return barcode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getToNext() {
        return toNext;
    }
}
