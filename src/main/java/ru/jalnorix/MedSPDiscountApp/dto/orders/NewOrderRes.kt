/*
 * Holds a single-order reply read by Gson: a result flag and one order, each null if its key is
 * absent.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewOrderRes(
    @SerializedName("result")
    var result: Boolean?,
    @SerializedName("order")
    var order: NewOrder?
):Parcelable{
}
