/*
 * Holds one order record that Gson fills from the JSON keys named in SerializedName; Parcelize
 * lets it pass between Android components.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only trackNumber and address are nullable, so readers must check them.
 */
@Parcelize
data class Data(
    @SerializedName("id")
    var id: Int,
    @SerializedName("orderDate")
    var orderDate: String,
    @SerializedName("fio")
    var fio: String,
    @SerializedName("tel")
    var tel: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("trackNumber")
    var trackNumber: String?,
    @SerializedName("address")
    var address: String?,
): Parcelable
