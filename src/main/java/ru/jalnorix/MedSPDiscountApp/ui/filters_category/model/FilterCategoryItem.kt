/*
 * Holds one selectable filter value and its checked flag, and writes it to a Parcel as a string
 * followed by one byte.
 */
package ru.jalnorix.MedSPDiscountApp.ui.filters_category.model

import android.os.Parcel
import android.os.Parcelable

data class FilterCategoryItem(val text: String, var isChecked: Boolean = false) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. A null string becomes empty, and any
     * nonzero byte counts as checked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterCategoryItem> {
        override fun createFromParcel(parcel: Parcel): FilterCategoryItem {
            return FilterCategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<FilterCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
