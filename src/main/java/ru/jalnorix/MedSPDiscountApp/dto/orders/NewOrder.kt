/*
 * Holds one order parsed by Gson, with its sums, items, delivery, status, gift certificate and
 * payment, and lets it travel in a Bundle or Intent as a Parcelable.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads the constructor properties in order, so each nested type must itself
 * be parcelable; JSON keys missing from a response leave the nullable properties null.
 */
@Parcelize
data class NewOrder(
    @SerializedName("orderPayed") var orderPayed: Boolean?,
    @SerializedName("itemsSum") var itemsSum: Number?,
    @SerializedName("itemsWithDiscountSum") var itemsWithDiscountSum: Number?,
    @SerializedName("itemsDiscountSum") var itemsDiscountSum: Number?,
    @SerializedName("itemsWeightSum") var itemsWeightSum: Number?,
    @SerializedName("itemsCount") var itemsCount: Int?,
    @SerializedName("orderSum") var orderSum: Number?,
    @SerializedName("refundSum") var refundSum: Number?,
    @SerializedName("data") var data: Data,
    @SerializedName("items") var items: List<NewOrderItem>?,
    @SerializedName("delivery") var delivery: Delivery?,
    @SerializedName("status") var status: Status,
    @SerializedName("giftCertificate") var giftCertificate: GiftCertificate?,
    @SerializedName("pay") var pay: Pay?,
    @SerializedName("canPay") var canPay: Boolean?

) : Parcelable
