/*
 * Models one bonus-points entry, as listed in GetBonusPointsRes.points, carrying its amount, buy
 * date, mon and year, comment and order id.
 */
package ru.jalnorix.MedSPDiscountApp.dto.bonusPoints

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The Number fields accept either integer or fractional JSON values.
 */
@Parcelize
data class Point(
    @SerializedName("id")
    var id : String?,
    @SerializedName("points")
    var points : Number?,
    @SerializedName("buyDate")
    var buyDate : String?,
    @SerializedName("mon")
    var mon : Number?,
    @SerializedName("year")
    var year : Number?,
    @SerializedName("comment")
    var comment : String?,
    @SerializedName("orderId")
    var orderId : Number?,
) : Parcelable
