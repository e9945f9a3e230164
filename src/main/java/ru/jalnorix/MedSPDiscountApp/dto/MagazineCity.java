/*
 * Per-city summary with a city name, img and count, all strings mapped by Gson; count is text, so
 * callers must parse any number from it.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

public class MagazineCity {
    @SerializedName("city")
    private String city;
    @SerializedName("img")
    private String img;
    @SerializedName("count")
    private String count;

    public String getCity() {
        return city;
    }

    public String getImg() {
        return img;
    }

    public String getCount() {
        return count;
    }
}
