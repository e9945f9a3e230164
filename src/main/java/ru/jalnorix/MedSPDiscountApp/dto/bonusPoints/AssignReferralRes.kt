/*
 * Models a referral-assignment JSON reply: a required success flag and an optional error.
 */
package ru.jalnorix.MedSPDiscountApp.dto.bonusPoints

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignReferralRes(
    @SerializedName("result")
    var result : Boolean,
    @SerializedName("error")
    var error : Error?,
) : Parcelable
