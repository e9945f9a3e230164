/*
 * A value holder for one shop row: the constructor fixes the name, address, size list and count,
 * while the joined sizes text is filled in later through its setter.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import java.util.List;

/**
 * One shop in the availability list: its name, address, the sizes it has and their text as shown.
 */
public class AvailabilityListItem {
    private final String header;
    private final String address;
    private final List<String> sizes;
    private final String count;
    /**
     * Starts null and is the only field that can change after construction, so getStringAllSizes
     * returns null until setStringAllSizes has run.
     */
    private String stringAllSizes;

    public AvailabilityListItem(String header, String address, List<String> sizes, String count) {
        this.header = header;
        this.address = address;
        this.sizes = sizes;
        this.count = count;
    }

    public String getHeader() {
        return header;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getSizes() {
        return sizes;
    }

    public String getCount() {
        return count;
    }

    public String getStringAllSizes() {
        return stringAllSizes;
    }

    public void setStringAllSizes(String stringAllSizes) {
        this.stringAllSizes = stringAllSizes;
    }
}
