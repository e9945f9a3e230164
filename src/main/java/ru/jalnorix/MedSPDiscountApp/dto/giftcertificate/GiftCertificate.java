/*
 * Describes one gift certificate that Gson fills from JSON and that Android's Parcelable methods
 * write to a Parcel and rebuild through CREATOR. Reading and writing follow one fixed field order
 * that both sides must keep. Equality and hashing cover only the seven annotated fields.
 */
package ru.jalnorix.MedSPDiscountApp.dto.giftcertificate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gson fills the annotated fields. The Parcelable part carries data and the annotated fields.
 */
public class GiftCertificate implements Parcelable {

    @SerializedName("nominal")
    private int nominal;

    @SerializedName("number")
    private String number;

    @SerializedName("disabled")
    private boolean disabled;

    @SerializedName("sended")
    private boolean sended;

    @SerializedName("approved")
    private boolean approved;

    @SerializedName("waitPay")
    private boolean waitPay;

    @SerializedName("payLink")
    private String payLink;

    /**
     * Has no annotation, so Gson binds it by its field name. It has no getter and is left out of
     * equals, hashCode and toString, yet the parcel carries it first.
     */
    private int data;

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and swapping any two reads would
     * shift every later value. A byte of 0 becomes false and any other byte becomes true.
     */
    private GiftCertificate(Parcel in) {
        this.data = in.readInt();
        this.nominal = in.readInt();
        this.number = in.readString();
        this.disabled = in.readByte() != 0;
        this.sended = in.readByte() != 0;
        this.approved = in.readByte() != 0;
        this.waitPay = in.readByte() != 0;
        this.payLink = in.readString();
    }


    public boolean isDisabled() {
        return disabled;
    }

    public int getNominal() {
        return nominal;
    }

    public String getNumber() {
        return number;
    }

    public boolean isSended() {
        return sended;
    }

    public boolean isApproved() {
        return approved;
    }

    public boolean isWaitPay() {
        return waitPay;
    }

    public String getPayLink() {
        return payLink;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes data, nominal, number, the four flags as one byte each, then payLink. For
        // example, disabled true and sended false write 1 and then 0.
        dest.writeInt(this.data);
        dest.writeInt(this.nominal);
        dest.writeString(this.number);
        dest.writeByte((byte) (this.disabled ? 1 : 0));
        dest.writeByte((byte) (this.sended ? 1 : 0));
        dest.writeByte((byte) (this.approved ? 1 : 0));
        dest.writeByte((byte) (this.waitPay ? 1 : 0));
        dest.writeString(this.payLink);
    }

    /**
     * Android looks up this public static field by its name to rebuild instances, and newArray
     * creates typed arrays of the requested size.
     */
    public static final Creator<GiftCertificate> CREATOR = new Creator<GiftCertificate>() {
        @Override
        public GiftCertificate createFromParcel(Parcel source) {
            return new GiftCertificate(source);
        }

        @Override
        public GiftCertificate[] newArray(int size) {
            return new GiftCertificate[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GiftCertificate that = (GiftCertificate) o;
        // Objects.equals lets number or payLink be null on both sides and still match.
        return nominal == that.nominal && disabled == that.disabled && sended == that.sended && approved == that.approved && waitPay == that.waitPay && Objects.equals(number, that.number) && Objects.equals(payLink, that.payLink);
    }

    @Override
    public String toString() {
        return "GiftCertificate{" +
                "nominal=" + nominal +
                ", number='" + number + '\'' +
                ", disabled=" + disabled +
                ", sended=" + sended +
                ", approved=" + approved +
                ", waitPay=" + waitPay +
                ", payLink='" + payLink + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal certificates get equal
        // hashes.
        return Objects.hash(nominal, number, disabled, sended, approved, waitPay, payLink);
    }
}
