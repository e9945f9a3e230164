/*
 * One store entry: city, title, address, subway, phones, stock and opening time as strings, plus a
 * float array of coordinates, each bound by Gson from its annotated key. It implements
 * Serializable, so an instance can travel through Java serialization, for example as an Android
 * Intent extra.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Magazine implements Serializable {
    @SerializedName("city") private String city;
    @SerializedName("title") private String title;
    @SerializedName("addr") private String addr;
    @SerializedName("subway") private String subway;
    @SerializedName("phones") private String phones;
    @SerializedName("stock") private String stock;
    @SerializedName("time") private String time;
    @SerializedName("coord") private float[] coord;

    public String getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    public String getAddr() {
        return addr;
    }

    public String getSubway() {
        return subway;
    }

    public String getPhones() {
        return phones;
    }

    public String getStock() {
        return stock;
    }

    public String getTime() {
        return time;
    }

    public float[] getCoord() {
        return coord;
    }
}
