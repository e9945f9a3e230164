/*
 * Holds one history entry's status with its add and update dates as strings, read by Gson and
 * Parcelable through Parcelize.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryItem(
    @SerializedName("status") var status: String,
    @SerializedName("addDate") var addDate: String,
    @SerializedName("updateDate") var updateDate: String
):Parcelable
