/*
 * Holds one card's fields: barcode as a long and the rest, including discount and toNext, as
 * strings, each with a getter and setter. No field has @SerializedName, so a Gson mapping would
 * match JSON keys to the field names as written.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

public class CardNew {
    public String getActivatedDate() {
        return activatedDate;
    }

    public long getBarcode() {
        return barcode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFregatBarcodeId() {
        return fregatBarcodeId;
    }

    public String getName() {
        return name;
    }

    public String getToNext() {
        return toNext;
    }


    public void setActivatedDate(String activatedDate) {
        this.activatedDate = activatedDate;
    }

    public void setBarcode(long barcode) {
        this.barcode = barcode;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFregatBarcodeId(String fregatBarcodeId) {
        this.fregatBarcodeId = fregatBarcodeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToNext(String toNext) {
        this.toNext = toNext;
    }

    private String activatedDate;
    /**
     * Stored as a number, so leading zeros are not kept: a value written 0012 is held as 12, and
     * an unset barcode reads 0.
     */
    private long barcode;
    private String discount;
    private String fregatBarcodeId;
    private String name;
    private String toNext;

}
