/*
 * Describes one order line as Gson maps it from JSON by each @SerializedName key; @Parcelize makes
 * it Parcelable so it can be passed between Android components.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import ru.jalnorix.MedSPDiscountApp.dto.item.Item

@Parcelize
data class NewOrderItem(
    @SerializedName("id")
    var id: Int,
    @SerializedName("uniqId")
    var uniqId: String,
    @SerializedName("itemId")
    var itemId: Int,
    @SerializedName("count")
    var count: Int,
    @SerializedName("art")
    var art: String,
    @SerializedName("cloth")
    var cloth: String,
    @SerializedName("price")
    var price: Number,
    @SerializedName("discount")
    var discount: Number,
    @SerializedName("refund")
    var refund: Int,
    @SerializedName("refundCount")
    var refundCount: Int,
    @SerializedName("size")
    var size: String?,
    @SerializedName("fullItem")
    var fullItem: Item?,
    @SerializedName("weight")
    var weight: String,
    @SerializedName("discountPrice")
    var discountPrice: Number

):Parcelable{
}
