/*
 * Holds one gift certificate taken from an order's JSON, filled by Gson through the SerializedName
 * keys, and lets it move between Android components as a Parcelable. writeToParcel writes the five
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so any field added or moved must change in both places together.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GiftCert implements Parcelable {

    /**
     * Gson sets the booleans from JSON true or false. In a parcel each one travels as a single
     * byte, 1 or 0, and any non-zero byte reads back as true.
     */
    @SerializedName("disabled")
    private boolean disabled;
    @SerializedName("nominal")
    private int nominal;
    @SerializedName("nominalStr")
    private String nominalStr;
    @SerializedName("number")
    private String number;
    @SerializedName("waitPay")
    private boolean waitPay;


    /**
     * The read order is nominal, nominalStr, number, disabled, waitPay, which matches
     * writeToParcel exactly; a mismatch would shift every later value.
     */
    protected GiftCert(Parcel in) {
        nominal = in.readInt();
        nominalStr = in.readString();
        number = in.readString();
        disabled = in.readByte() != 0;
        waitPay = in.readByte() != 0;
    }

    public static final Creator<GiftCert> CREATOR = new Creator<GiftCert>() {
        @Override
        public GiftCert createFromParcel(Parcel in) {
            return new GiftCert(in);
        }

        @Override
        public GiftCert[] newArray(int size) {
            return new GiftCert[size];
        }
    };

    public int getNominal() {
        return nominal;
    }

    public String getNominalStr() {
        return nominalStr;
    }

    public String getNumber() {
        return number;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isWaitPay() {
        return waitPay;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setNominal(int nominal) {
        this.nominal = nominal;
    }

    public void setNominalStr(String nominalStr) {
        this.nominalStr = nominalStr;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setWaitPay(boolean waitPay) {
        this.waitPay = waitPay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nominal);
        dest.writeString(nominalStr);
        dest.writeString(number);
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeByte((byte) (waitPay ? 1 : 0));

    }
}
