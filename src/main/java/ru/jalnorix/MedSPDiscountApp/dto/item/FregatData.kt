/*
 * Gson parses a count sum, its text form and a list of Total entries into this object, which can
 * be parcelled between Android components.
 */
package ru.jalnorix.MedSPDiscountApp.dto.item

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.jalnorix.MedSPDiscountApp.dto.Total

/**
 * The properties are var, so code holding an instance can replace them after parsing.
 */
@Parcelize
data class FregatData(

	@field:SerializedName("countSum")
	var countSum: String?,

	@field:SerializedName("countSumText")
	var countSumText: String?,

	@field:SerializedName("total")
	var total: List<Total>?
) : Parcelable
