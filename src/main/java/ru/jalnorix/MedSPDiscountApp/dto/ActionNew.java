package ru.jalnorix.MedSPDiscountApp.dto;

/**
 * An action of the discount screen's list. The JSON keys equal the field names; bgcolor, when
 * set, is a colour Color.parseColor accepts.
 */
public class ActionNew {
    private String name;
    private String totalDiscount;
    private String desc_1;
    private String startDate;
    private String finishDate;
    private String bgcolor;

    public String getName() {
        return name;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getDesc_1() {
        return desc_1;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getBgcolor() {
        return bgcolor;
    }
}
