/*
 * Gson-mapped, Parcelable model of one story slide: an image reference, an optional video URI and
 * an optional link with its caption.
 */
package ru.jalnorix.MedSPDiscountApp.dto.stories

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * slideNumber is a string, not an int, and defaults to "-1" only when the Kotlin constructor is
 * called without it.
 */
@Parcelize
data class Slide(
    @SerializedName("id")
    val id: String?,
    @SerializedName("stories_id")
    val storiesId: String?,
    @SerializedName("slide_num")
    val slideNumber: String? = "-1",
    @SerializedName("img")
    val image: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("linkTitle")
    val linkTitle: String?,
    @SerializedName("video")
    val video: String?

) : Parcelable
