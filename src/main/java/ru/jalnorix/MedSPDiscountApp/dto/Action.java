package ru.jalnorix.MedSPDiscountApp.dto;

/**
 * An entry of the old actions feed. There are no SerializedName annotations, so the JSON keys
 * equal the field names; start and finish are epoch times.
 */
public class Action {
    private String title;
    private String description;
    private String discount;
    private long start;
    private long finish;

    public Action(String title, String description, String discount, long start, long finish) {
        this.title = title;
        this.description = description;
        this.discount = discount;
        this.start = start;
        this.finish = finish;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
