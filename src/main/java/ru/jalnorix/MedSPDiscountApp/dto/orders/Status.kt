/*
 * Holds an order status that Gson reads from JSON: a numeric id, a sendPush value kept as Int, and
 * a name.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can be put in a Bundle.
 */
@Parcelize
data class Status(
@SerializedName("id")
    var id: Int?,
@SerializedName("sendPush")
    var sendPush: Int?,
@SerializedName("name")
    var name: String
):
    Parcelable
