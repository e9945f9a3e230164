/*
 * Read-only record of one inform entry, filled by Gson from the keys in its annotations and
 * exposed through getters only. All nine fields are Strings, including the ids, the three dates
 * and countItems, so parsing them into numbers or dates is left to callers.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

public class Inform {
    @SerializedName("uniqId")
    private String uniqId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("itemId")
    private String itemId;
    @SerializedName("art")
    private String art;
    @SerializedName("size")
    private String size;
    @SerializedName("informDate")
    private String informDate;
    @SerializedName("addedDate")
    private String addedDate;
    @SerializedName("updateDate")
    private String updateDate;
    /**
     * countItems is text: a JSON number 3 arrives as "3", and an absent key leaves null rather
     * than zero.
     */
    @SerializedName("countItems")
    private String countItems;


    public String getUniqId() {
        return uniqId;
    }

    public String getUserId() {
        return userId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getArt() {
        return art;
    }

    public String getSize() {
        return size;
    }

    public String getInformDate() {
        return informDate;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getCountItems() {
        return countItems;
    }
}
