package ru.jalnorix.MedSPDiscountApp.dto;

/**
 * A shop tile of the discount screen; the JSON key img equals the field name.
 */
public class ShopNew {
    private String img;

    public String getImg() {
        return img;
    }
}
