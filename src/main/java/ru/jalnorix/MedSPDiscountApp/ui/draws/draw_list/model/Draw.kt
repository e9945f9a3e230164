/*
 * Holds one prize draw and makes it Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR calls that
 * constructor to rebuild the object. The event date travels as UTC epoch seconds, so sub-second
 * precision is dropped.
 */
package ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import java.time.ZoneOffset

data class Draw(
    val id: String,
    val giftsDescription: String,
    val dateEvent: LocalDateTime?,
    var eventHeld: String?,
    val gift1: String,
    val gift2: String,
    val gift3: String,
    val giftId: String,
    var secondsToEvent: Long,
    val dateAdd: String,
    var winner: String,
    val dateStr: String,
    val timeStr: String?
) : Parcelable {
    /**
     * Reads fields in writeToParcel order. Null strings come back as empty strings, except
     * timeStr, which keeps null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString()?:"",
        (parcel.readValue(Long::class.java.classLoader) as Long?)?.let { LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC) },
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readLong(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()
    ) {
    }

    /**
     * True once dateAdd holds non-blank text, such as any non-empty date string.
     */
    val isUserIn get() = dateAdd.isBlank().not()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(giftsDescription)
        // writeValue boxes the Long, so a null date is written and read back as null.
        parcel.writeValue(dateEvent?.toEpochSecond(ZoneOffset.UTC))
        parcel.writeString(eventHeld)
        parcel.writeString(gift1)
        parcel.writeString(gift2)
        parcel.writeString(gift3)
        parcel.writeString(giftId)
        parcel.writeLong(secondsToEvent)
        parcel.writeString(dateAdd)
        parcel.writeString(winner)
        parcel.writeString(dateStr)
        parcel.writeString(timeStr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Draw> {
        override fun createFromParcel(parcel: Parcel): Draw {
            return Draw(parcel)
        }

        override fun newArray(size: Int): Array<Draw?> {
            return arrayOfNulls(size)
        }
    }
}
