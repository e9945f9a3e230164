/*
 * Holds a receipt query response: a success flag and a list of Receipt entries.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Either field may be null.
 */
@Parcelize
data class ReceiptRes(
@SerializedName("result")
    var result: Boolean?,
@SerializedName("data")
    var data: List<Receipt>?):Parcelable
