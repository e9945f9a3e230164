/*
 * Holds a payment summary that Gson fills from JSON keys: a success flag, the paid sum and the
 * payment list.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All three fields are nullable, so an absent JSON key leaves null.
 */
@Parcelize
data class Pay(
@SerializedName("result")
    var result: Boolean?,
@SerializedName("payedSum")
    var payedSum: Number?,
@SerializedName("payments")
    var payments:List<Payment>?):Parcelable
