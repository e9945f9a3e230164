/*
 * Holds one action entry parsed by Gson, with each field bound to its JSON key through
 * SerializedName, and passable between Android components as a Parcelize-generated Parcelable.
 */
package ru.jalnorix.MedSPDiscountApp.dto.action

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, and dates, times and discounts stay raw strings, so callers must parse
 * and null-check them.
 */
@Parcelize
data class Action (
    @SerializedName("startDate")
    var startDate : String?,

    @SerializedName("startTime")
    var startTime : String?,

    @SerializedName("finishDate")
    var finishDate : String?,

    @SerializedName("finishTime")
    var finishTime : String?,

    @SerializedName("discount")
    var discount : String?,

    @SerializedName("desc_1")
    var desc1 : String?,

    @SerializedName("desc_2")
    var desc2 : String?,

    @SerializedName("name")
    var name : String?,

    @SerializedName("totalDiscount")
    var totalDiscount : String?,

    @SerializedName("description")
    var description : String?,

    @SerializedName("CID")
    var cid : List<Int>?,

    ) : Parcelable
