/*
 * Describes one discount card as Gson reads it from JSON, matching each field to the key in its
 * SerializedName, while Parcelize generates the Parcelable code for passing it between Android
 * components.
 */
package ru.jalnorix.MedSPDiscountApp.dto.discountCard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only barcode is a non-null Long; every other field, amounts and percentages included, is a
 * nullable String.
 */
@Parcelize
data class Card(
        @SerializedName("barcode") var barcode:Long,
        @SerializedName("activatedDate") var activatedDate:String?,
        @SerializedName("fregatBarcodeId") var fregatBarcodeId:String?,
        @SerializedName("balance") var balance:String?,
        @SerializedName("nextValue") var nextValue:String?,
        @SerializedName("discount") var discount:String?,
        @SerializedName("percent") var percent:String?,
        @SerializedName("toNext") var toNext:String?,
        @SerializedName("name") var name:String?,
        @SerializedName("updated") var updated:String?
): Parcelable
