/*
 * Gson fills these four nullable image strings from JSON, and the class is Parcelable.
 */
package ru.jalnorix.MedSPDiscountApp.dto.item

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Any JSON key that is missing leaves its property null, so callers must check for null.
 */
@Parcelize
data class ExtendedImage(

	@field:SerializedName("primary")
	val primary: String?,

	@field:SerializedName("hd")
	val hd: String?,

	@field:SerializedName("v")
	val v: String?,

	@field:SerializedName("sd")
	val sd: String?
) : Parcelable
