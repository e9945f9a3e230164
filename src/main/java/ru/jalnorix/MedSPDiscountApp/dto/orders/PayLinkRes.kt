/*
 * Holds the response to a payment-link request: a success flag, an order id and the payment form
 * URL.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the whole response can be passed between Android components.
 */
@Parcelize
data class PayLinkRes(
@SerializedName("result")
    var result: Boolean?,
@SerializedName("orderId")
    var orderId: String?,
@SerializedName("formUrl")
    var formUrl: String)
: Parcelable
