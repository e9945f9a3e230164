/*
 * Gson-mapped, Parcelable story with title, cover image, added date, display flag and slides,
 * which toSlideItems converts into UI items.
 */
package ru.jalnorix.MedSPDiscountApp.dto.stories

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * viewed is the only var, so it can be changed in place; show and viewed are strings, not
 * booleans.
 */
@Parcelize
data class Story(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("img")
    val imageLink: String?,
    @SerializedName("added_date")
    val addedDate: String?,
    @SerializedName("show")
    val show: String?,
    @SerializedName("viewed")
    var viewed: String?,
    @SerializedName("slides")
    val slides: List<Slide>?

) : Parcelable
