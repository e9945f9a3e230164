package ru.jalnorix.MedSPDiscountApp.dto;

/**
 * The shops reply for one size of an item, kept with the size it was asked for.
 */
public class ListOfStoresContainingProductWithItSize {
    private final String size;
    private final ListOfStoresContainingProduct response;

    public ListOfStoresContainingProductWithItSize(String size, ListOfStoresContainingProduct response) {
        this.size = size;
        this.response = response;
    }

    public String getSize() {
        return size;
    }

    public ListOfStoresContainingProduct getResponse() {
        return response;
    }
}
