/*
 * Wraps a response of a result flag and a list of Action entries, read by Gson and passable as a
 * Parcelable.
 */
package ru.jalnorix.MedSPDiscountApp.dto.action

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionsRes (
    @SerializedName("result")
    var result : Boolean,

    @SerializedName("res")
    var res : List<Action>,
    ) : Parcelable
