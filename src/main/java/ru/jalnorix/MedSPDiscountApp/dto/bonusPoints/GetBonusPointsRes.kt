/*
 * Models the bonus-points JSON reply: result flag, point entries, their sum, and current year and
 * month.
 */
package ru.jalnorix.MedSPDiscountApp.dto.bonusPoints

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so any key missing from the JSON is left as null.
 */
@Parcelize
data class GetBonusPointsRes(
    @SerializedName("result")
    var result : Boolean?,
    @SerializedName("points")
    var points : List<Point>?,
    @SerializedName("pointsSum")
    var pointsSum : Number?,
    @SerializedName("currentYear")
    var currentYear : Number?,
    @SerializedName("currentMon")
    var currentMon : Number?,
) : Parcelable
