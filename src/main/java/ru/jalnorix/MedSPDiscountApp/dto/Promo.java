/*
 * Holds one coupon record that Gson maps to and from JSON, binding keys like activation_date to
 * camelCase fields through @SerializedName. The constructor fills coupon, activation date,
 * description and color; percent, table and user id stay null until a setter or deserialization
 * fills them.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promo {

    @Expose
    @SerializedName("activation_date")
    private String activationDate;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("coupon")
    private String coupon;
    @Expose
    @SerializedName("description")
    private String description;
    @SerializedName("percent")
    private String percent;
    @SerializedName("table")
    private String table;
    @SerializedName("userid")
    private String userId;

    /**
     * Parameters run coupon, activation date, description, color, which is not the field
     * declaration order.
     */
    public Promo(String coupon, String activation_date, String description, String color) {
        this.coupon = coupon;
        this.activationDate = activation_date;
        this.description = description;
        this.color = color;
    }

    public String getActivationDate() {
        return this.activationDate;
    }

    public String getColor() {
        return this.color;
    }

    public String getCoupon() {
        return this.coupon;
    }

    public String getDescription() {
        return this.description;
    }

    public String getPercent() {
        return this.percent;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setActivationDate(String activation_date) {
        this.activationDate = activation_date;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Takes an int and keeps its decimal text, so setUserid(42) makes getUserId() return "42".
     */
    public void setUserid(int userid) {
        this.userId = String.valueOf(userid);
    }
}
