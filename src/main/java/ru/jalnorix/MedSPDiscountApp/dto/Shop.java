package ru.jalnorix.MedSPDiscountApp.dto;

/**
 * A shop of the old shops list. The JSON keys equal the field names; tag holds the coordinates as
 * "[lat,lng]" and phones are separated by "; ".
 */
public class Shop {
    private String tag;
    private String title;
    private String addr;
    private String time;
    private String phones;

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getAddr() {
        return addr;
    }

    public String getTime() {
        return time;
    }

    public String getPhones() {
        return phones;
    }
}
