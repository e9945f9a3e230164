/*
 * Gson reads a video record of seven nullable strings, an id and several variant fields, into this
 * Parcelable class.
 */
package ru.jalnorix.MedSPDiscountApp.dto.item

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parsing uses the SerializedName keys, so a Kotlin property can be renamed without changing which
 * JSON field fills it.
 */
@Parcelize
data class Video(

	@field:SerializedName("uniqId")
	val uniqId: String?,

	@field:SerializedName("primary")
	val primary: String?,

	@field:SerializedName("ext")
	val ext: String?,

	@field:SerializedName("main")
	val main: String?,

	@field:SerializedName("hd")
	val hd: String?,

	@field:SerializedName("sd")
	val sd: String?,

	@field:SerializedName("v")
	val v: String?
) : Parcelable
