/*
 * Gson target for one draw record from the server. Every field is nullable, so an absent key comes
 * through as null. toDraw in the same package turns these values into the UI Draw model.
 */
package ru.jalnorix.MedSPDiscountApp.dto.draws

import com.google.gson.annotations.SerializedName

/**
 * secondsToEvent is the only numeric field. The date and time fields stay raw strings; toDraw
 * parses dateEvent.
 */
data class DrawRemote(
    @SerializedName("id") val id: String?,
    @SerializedName("giftsDescription") val giftsDescription: String?,
    @SerializedName("dateEvent") val dateEvent: String?,
    @SerializedName("eventHeld") val eventHeld: String?,
    @SerializedName("gift1") val gift1: String?,
    @SerializedName("gift2") val gift2: String?,
    @SerializedName("gift3") val gift3: String?,
    @SerializedName("giftId") val giftId: String?,
    @SerializedName("secondsToEvent") val secondsToEvent: Long?,
    @SerializedName("dateAdd") val dateAdd: String?,
    @SerializedName("winner") val winner: String?,
    @SerializedName("dateStr") val dateStr: String?,
    @SerializedName("timeStr") val timeStr: String?
)
