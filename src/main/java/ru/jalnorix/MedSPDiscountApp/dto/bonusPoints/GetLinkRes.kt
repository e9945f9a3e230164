/*
 * Wraps the nullable link string from a JSON reply, made parcelable via Parcelize.
 */
package ru.jalnorix.MedSPDiscountApp.dto.bonusPoints

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class GetLinkRes(
    @SerializedName("link")
    var link : String?,
) : Parcelable
