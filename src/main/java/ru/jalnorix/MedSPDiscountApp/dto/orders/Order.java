/*
 * Models one order as Gson builds it from JSON, including nested GiftCert, OrderItem,
 * DeliveryHistoryItem and Payment data, and carries it between Android components as a Parcelable.
 * writeToParcel fixes a field sequence that begins with receipt and ends with totalPayed. Both the
 * Parcel constructor used by CREATOR and readFromParcel replay that same sequence, so the three
 * methods must be kept in step. Most values, prices and totals among them, are kept as the strings
 * that arrive; only the two payment totals are Float.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class Order implements Parcelable {

    @SerializedName("address")
    private String address;
    @SerializedName("canPay")
    private boolean canPay;
    @SerializedName("delivery")
    private String delivery;
    @SerializedName("deliveryHistory")
    private List<DeliveryHistoryItem> deliveryHistory;
    @SerializedName("deliveryPrice")
    private String deliveryPrice;
    @SerializedName("email")
    private String email;
    @SerializedName("fio")
    private String fio;
    @SerializedName("giftCert")
    private GiftCert giftCert;
    @SerializedName("id")
    private String id;
    @SerializedName("itemsIds")
    private String itemsIds;
    @SerializedName("itemsPrice")
    private String itemsPrice;
    @SerializedName("orderDate")
    private String orderDate;
    @SerializedName("orderItems")
    private List<OrderItem> orderItems;
    @SerializedName("orderTime")
    private String orderTime;
    @SerializedName("payLink")
    private String payLink;
    @SerializedName("payment")
    private String payment;
    @SerializedName("payments")
    private List<Payment> payments;
    @SerializedName("postIndex")
    private String postIndex;
    @SerializedName("receipt")
    private String receipt;
    @SerializedName("status")
    private String status;
    @SerializedName("tel")
    private String tel;
    @SerializedName("tel2")
    private String tel2;
    @SerializedName("total")
    private String total;
    @SerializedName("totalDiscount")
    private String totalDiscount;
    /**
     * These are boxed Float rather than float, so a missing JSON value stays null; writeValue and
     * readValue carry that null through a parcel.
     */
    @SerializedName("totalPayNeeded")
    private Float totalPayNeeded;
    @SerializedName("totalPayed")
    private Float totalPayed;

    /**
     * Leaves every field at its default: references are null and canPay is false.
     */
    public Order() {
    }


    /**
     * CREATOR uses this constructor. Each read must match the write at the same position in
     * writeToParcel, because strings, bytes and lists in a parcel are not tagged by field name.
     */
    protected Order(Parcel in) {
        receipt = in.readString();
        // A new list is needed because readList appends into the list it is given. A null list
        // written by writeToParcel therefore comes back here as an empty list, not null.
        deliveryHistory = new ArrayList<DeliveryHistoryItem>();
        in.readList(deliveryHistory, DeliveryHistoryItem.class.getClassLoader());
        // readParcelable returns null when writeParcelable was given a null giftCert, so
        // getGiftCert can still return null after a round trip.
        giftCert = in.readParcelable(GiftCert.class.getClassLoader());
        tel2 = in.readString();
        delivery = in.readString();
        canPay = in.readByte() != 0;
        address = in.readString();
        itemsIds = in.readString();
        payments = new ArrayList<Payment>();
        in.readList(payments, Payment.class.getClassLoader());
        deliveryPrice = in.readString();
        fio = in.readString();
        // Unlike the two lists above, createTypedArrayList returns null when a null orderItems was
        // written, so this field keeps its null.
        orderItems = in.createTypedArrayList(OrderItem.CREATOR);
        payLink = in.readString();
        itemsPrice = in.readString();
        total = in.readString();
        orderTime = in.readString();
        postIndex = in.readString();
        totalDiscount = in.readString();
        tel = in.readString();
        payment = in.readString();
        id = in.readString();
        orderDate = in.readString();
        email = in.readString();
        status = in.readString();
        // The cast is needed because readValue returns Object; a null written by writeValue reads
        // back as null.
        totalPayNeeded = (Float) in.readValue(Float.class.getClassLoader());
        totalPayed = (Float) in.readValue(Float.class.getClassLoader());
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public String getDelivery() {
        return delivery;
    }

    /**
     * This can be null on an order built by Gson when the key is absent, although after parcelling
     * it is always a list.
     */
    @Nullable
    public List<DeliveryHistoryItem> getDeliveryHistory() {
        return deliveryHistory;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public String getEmail() {
        return email;
    }

    public String getFio() {
        return fio;
    }

    @Nullable
    public GiftCert getGiftCert() {
        return giftCert;
    }

    public String getId() {
        return id;
    }

    public String getItemsIds() {
        return itemsIds;
    }

    public String getItemsPrice() {
        return itemsPrice;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayLink() {
        return payLink;
    }

    public String getPayment() {
        return payment;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    /**
     * Declared to return Object even though the field is a String, so callers have to cast the
     * result to use it as text.
     */
    public Object getPostIndex() {
        return postIndex;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public String getTel2() {
        return tel2;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public Float getTotalPayNeeded() {
        return totalPayNeeded;
    }

    public Float getTotalPayed() {
        return totalPayed;
    }

    /**
     * Refills this existing instance from a parcel with the same reads as the Parcel constructor,
     * replacing every field. It expects data laid out by writeToParcel, with the parcel positioned
     * at its start.
     */
    public void readFromParcel(Parcel in) {
        receipt = in.readString();
        deliveryHistory = new ArrayList<DeliveryHistoryItem>();
        in.readList(deliveryHistory, DeliveryHistoryItem.class.getClassLoader());
        giftCert = in.readParcelable(GiftCert.class.getClassLoader());
        tel2 = in.readString();
        delivery = in.readString();
        canPay = in.readByte() != 0;
        address = in.readString();
        itemsIds = in.readString();
        payments = new ArrayList<Payment>();
        in.readList(payments, Payment.class.getClassLoader());
        deliveryPrice = in.readString();
        fio = in.readString();
        orderItems = in.createTypedArrayList(OrderItem.CREATOR);
        payLink = in.readString();
        itemsPrice = in.readString();
        total = in.readString();
        orderTime = in.readString();
        postIndex = in.readString();
        totalDiscount = in.readString();
        tel = in.readString();
        payment = in.readString();
        id = in.readString();
        orderDate = in.readString();
        email = in.readString();
        status = in.readString();
        totalPayNeeded = (Float) in.readValue(Float.class.getClassLoader());
        totalPayed = (Float) in.readValue(Float.class.getClassLoader());
    }

    public void setDeliveryHistory(List<DeliveryHistoryItem> deliveryHistory) {
        this.deliveryHistory = deliveryHistory;
    }

    public void setGiftCert(GiftCert giftCert) {
        this.giftCert = giftCert;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setTotalPayNeeded(Float totalPayNeeded) {
        this.totalPayNeeded = totalPayNeeded;
    }

    public void setTotalPayed(Float totalPayed) {
        this.totalPayed = totalPayed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the layout that both the Parcel constructor and
        // readFromParcel read back; flags is passed on only to the gift certificate.
        dest.writeString(receipt);
        // writeList writes each element through writeValue, so DeliveryHistoryItem and Payment
        // elements must be types that a Parcel can write.
        dest.writeList(deliveryHistory);
        dest.writeParcelable(giftCert, flags);
        dest.writeString(tel2);
        dest.writeString(delivery);
        dest.writeByte((byte) (canPay ? 1 : 0));
        dest.writeString(address);
        dest.writeString(itemsIds);
        dest.writeList(payments);
        dest.writeString(deliveryPrice);
        dest.writeString(fio);
        // writeTypedList uses each OrderItem's own writeToParcel and stores no class name per
        // element; on reading, createTypedArrayList with OrderItem.CREATOR matches it.
        dest.writeTypedList(orderItems);
        dest.writeString(payLink);
        dest.writeString(itemsPrice);
        dest.writeString(total);
        dest.writeString(orderTime);
        dest.writeString(postIndex);
        dest.writeString(totalDiscount);
        dest.writeString(tel);
        dest.writeString(payment);
        dest.writeString(id);
        dest.writeString(orderDate);
        dest.writeString(email);
        dest.writeString(status);
        dest.writeValue(totalPayNeeded);
        dest.writeValue(totalPayed);
    }
}
