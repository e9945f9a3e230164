/*
 * Wraps a Gson-parsed response that pairs a result flag with a list of HistoryItem entries, and is
 * parcelable.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryHistoryRes(
    @SerializedName("result")
    var result: Boolean,
    @SerializedName("history")
    var history: List<HistoryItem>
): Parcelable
