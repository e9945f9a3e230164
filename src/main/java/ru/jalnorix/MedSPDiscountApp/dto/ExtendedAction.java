package ru.jalnorix.MedSPDiscountApp.dto;

/**
 * A timed action of the old discount screen. The JSON keys equal the field names. startDate and
 * finishDate are epoch times; type 1 adds the discount to the card's own.
 */
public class ExtendedAction {
    private long startDate;
    private long finishDate;
    private String discount;
    private int type;
    private String desc_1;

    public long getStartDate() {
        return startDate;
    }

    public long getFinishDate() {
        return finishDate;
    }

    public String getDiscount() {
        return discount;
    }

    public int getType() {
        return type;
    }

    public String getDesc_1() {
        return desc_1;
    }
}
