/*
 * Bundles a filter category with its items so the pair can travel in a Parcel. The category is
 * written as its enum name, and the items go through FilterCategoryItem's CREATOR.
 */
package ru.jalnorix.MedSPDiscountApp.ui.filters_category.model

import android.os.Parcel
import android.os.Parcelable

data class FilterCategoryScreenData(
    val category: FilterCategory,
    val items: Array<FilterCategoryItem>
) : Parcelable {
    /**
     * Must read in the write order: the name first, then the typed array. valueOf throws if the
     * string matches no constant.
     */
    constructor(parcel: Parcel) : this(
        FilterCategory.valueOf(parcel.readString() ?: ""),
        parcel.createTypedArray(FilterCategoryItem.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category.name)
        parcel.writeTypedArray(items, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A data class compares array properties by reference, so equals and hashCode are overridden
     * to compare the items element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterCategoryScreenData

        if (category != other.category) return false
        if (!items.contentEquals(other.items)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + items.contentHashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<FilterCategoryScreenData> {
        override fun createFromParcel(parcel: Parcel): FilterCategoryScreenData {
            return FilterCategoryScreenData(parcel)
        }

        override fun newArray(size: Int): Array<FilterCategoryScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
