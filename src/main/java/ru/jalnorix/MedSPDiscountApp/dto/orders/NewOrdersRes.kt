/*
 * Holds an orders reply read by Gson: a result flag, an orders list and one order, each null when
 * its key is absent.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewOrdersRes(
    @SerializedName("result")
    var result: Boolean?,
    @SerializedName("orders")
    var orders: List<NewOrder>?,
    @SerializedName("order")
    var order: NewOrder?
):Parcelable{
}
