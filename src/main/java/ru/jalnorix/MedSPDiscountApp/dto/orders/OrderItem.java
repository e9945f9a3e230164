/*
 * Describes one line of an order as Gson reads it from JSON, with every value, counts and prices
 * included, kept as a String. It travels as a Parcelable: writeToParcel writes the fifteen strings
 * in one fixed order, from itemId to color. The Parcel constructor (reached through CREATOR, which
 * Order uses for its item list) and readFromParcel read them back in that same order.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderItem implements Parcelable {

    @SerializedName("art")
    private String art;
    @SerializedName("cloth")
    private String cloth;
    @SerializedName("color")
    private String color;
    /**
     * count, price, discount and the other amounts are strings, so any arithmetic on them needs
     * parsing first; a missing JSON key leaves the field null.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("discount")
    private String discount;
    @SerializedName("discountSum")
    private String discountSum;
    @SerializedName("hdimage")
    private String hdimage;
    @SerializedName("image")
    private String image;
    @SerializedName("itemId")
    private String itemId;
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("price")
    private String price;
    @SerializedName("priceDiscount")
    private String priceDiscount;
    @SerializedName("sdimage")
    private String sdimage;
    @SerializedName("size")
    private String size;
    @SerializedName("uniqid")
    private String uniqid;



    /**
     * Leaves every field null; afterwards only cloth, color and size have setters.
     */
    public OrderItem() {
    }

    /**
     * Fields are read by position, so this sequence has to equal writeToParcel; a null string
     * written there reads back as null here.
     */
    protected OrderItem(Parcel in) {
        itemId = in.readString();
        image = in.readString();
        sdimage = in.readString();
        itemName = in.readString();
        art = in.readString();
        price = in.readString();
        count = in.readString();
        hdimage = in.readString();
        discount = in.readString();
        uniqid = in.readString();
        discountSum = in.readString();
        priceDiscount = in.readString();
        size = in.readString();
        cloth = in.readString();
        color = in.readString();
    }

    /**
     * Android's Parcelable contract looks up a public static field named CREATOR, and Order also
     * passes this one to createTypedArrayList.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    public String getArt() {
        return art;
    }

    public String getCloth() {
        return cloth;
    }

    public String getColor() {
        return color;
    }

    public String getCount() {
        return count;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountSum() {
        return discountSum;
    }

    public String getHdimage() {
        return hdimage;
    }

    public String getImage() {
        return image;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDiscount() {
        return priceDiscount;
    }

    public String getSdimage() {
        return sdimage;
    }

    public String getSize() {
        return size;
    }

    public String getUniqid() {
        return uniqid;
    }

    /**
     * Overwrites all fifteen fields of this instance in the same order as the Parcel constructor.
     * Reading from a parcel that writeToParcel did not write would scramble the fields.
     */
    public void readFromParcel(Parcel in) {
        itemId = in.readString();
        image = in.readString();
        sdimage = in.readString();
        itemName = in.readString();
        art = in.readString();
        price = in.readString();
        count = in.readString();
        hdimage = in.readString();
        discount = in.readString();
        uniqid = in.readString();
        discountSum = in.readString();
        priceDiscount = in.readString();
        size = in.readString();
        cloth = in.readString();
        color = in.readString();
    }

    public void setCloth(String cloth) {
        this.cloth = cloth;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Only strings are written, so flags has no effect here; changing this order would break both
     * readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(image);
        dest.writeString(sdimage);
        dest.writeString(itemName);
        dest.writeString(art);
        dest.writeString(price);
        dest.writeString(count);
        dest.writeString(hdimage);
        dest.writeString(discount);
        dest.writeString(uniqid);
        dest.writeString(discountSum);
        dest.writeString(priceDiscount);
        dest.writeString(size);
        dest.writeString(cloth);
        dest.writeString(color);
    }
}
