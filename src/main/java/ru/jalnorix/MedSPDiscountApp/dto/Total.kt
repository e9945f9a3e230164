package ru.jalnorix.MedSPDiscountApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Stock and price of one article variant; art is the full article (art.size.cloth.colour) and a
 * count of "0" means none in stock. Parcelable for the Kotlin FregatData, Serializable for the
 * Java one.
 */
@Parcelize
data class Total(
    @field:SerializedName("art")
    var art: String?,

    @field:SerializedName("count")
    var count: String?,

    @field:SerializedName("countText")
    var countText: String?,

    @field:SerializedName("price")
    var price: String?,

    @field:SerializedName("discountPrice")
    var discountPrice: String?,

    @field:SerializedName("discount")
    var discount: String?
) : Parcelable, Serializable
