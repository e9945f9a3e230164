/*
 * Carries one gift certificate parsed by Gson from JSON, each property bound to its key by
 * SerializedName; Parcelize makes it Parcelable for passing between Android components.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON leaves it null; sum, usedSum and pay
 * are typed Number to accept integer or decimal values.
 */
@Parcelize
data class GiftCertificate(
    @SerializedName("code") var code: String?,
    @SerializedName("orderId") var orderId: Int?,
    @SerializedName("userId") var userId: Int?,
    @SerializedName("sum") var sum: Number?,
    @SerializedName("usedSum") var usedSum: Number?,
    @SerializedName("active") var active: Int?,
    @SerializedName("inUse") var inUse: Int?,
    @SerializedName("generated") var generated: String?,
    @SerializedName("sended") var sended: String?,
    @SerializedName("updated") var updated: String?,
    @SerializedName("nocash") var nocash: Int?,
    @SerializedName("pay") var pay: Number?
) : Parcelable
