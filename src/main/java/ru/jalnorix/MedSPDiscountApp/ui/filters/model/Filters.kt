/*
 * Carries a price range plus chosen sizes, colors and brands as a Parcelable value. It overrides
 * equals and hashCode because the data-class defaults compare arrays by reference.
 */
package ru.jalnorix.MedSPDiscountApp.ui.filters.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filters(
    var priceFrom: Int = 0,
    var priceTo: Int = 0,
    var sizes: Array<String> = arrayOf(),
    var colors: Array<String> = arrayOf(),
    var brands: Array<String> = arrayOf()
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Filters

        if (priceFrom != other.priceFrom) return false
        if (priceTo != other.priceTo) return false
        // contentEquals compares elements in order, so the same values in another order count as
        // different.
        if (!sizes.contentEquals(other.sizes)) return false
        if (!colors.contentEquals(other.colors)) return false
        if (!brands.contentEquals(other.brands)) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with multiplier 31, using contentHashCode so equal arrays hash
        // alike.
        var result = priceFrom
        result = 31 * result + priceTo
        result = 31 * result + sizes.contentHashCode()
        result = 31 * result + colors.contentHashCode()
        result = 31 * result + brands.contentHashCode()
        return result
    }
}
