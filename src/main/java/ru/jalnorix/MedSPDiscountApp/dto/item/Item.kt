/*
 * Holds one catalog product as Gson reads it from JSON, where each @SerializedName key, not the
 * Kotlin name, picks the field it fills (for example "new" fills new1 and "CountInStock" fills
 * countInStock). Every property is nullable, so a key missing from the response leaves its field
 * null. Prices, counts, flags and sort values arrive as strings, so any arithmetic or comparison
 * needs parsing first. The object can also nest the FregatData, ExtendedImage and Video types and
 * a list of further Item objects in siblings.
 */
package ru.jalnorix.MedSPDiscountApp.dto.item

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Item(
        @SerializedName("id")
        var id: String?,
        @SerializedName("tag")
        var tag: String?,
        @SerializedName("CID")
        var cID: String?,
        @SerializedName("firmaid")
        var firmaid: String?,
        @SerializedName("art")
        var art: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("description")
        var description: String?,
        @SerializedName("price")
        var price: String?,
        @SerializedName("image")
        var image: String?,
        @SerializedName("dop_info")
        var dop_info: String?,
        @SerializedName("hit")
        var hit: String?,
        @SerializedName("new")
        var new1: String?,
        @SerializedName("link")
        var link: String?,
        @SerializedName("published")
        var published: String?,
        @SerializedName("superPrice")
        var superPrice: String?,
        @SerializedName("param_sex")
        var param_sex: String?,
        @SerializedName("param_bathrobe")
        var param_bathrobe: String?,
        @SerializedName("param_jacket")
        var param_jacket: String?,
        @SerializedName("param_surgical")
        var param_surgical: String?,
        @SerializedName("param_printed")
        var param_printed: String?,
        @SerializedName("param_pants")
        var param_pants: String?,
        @SerializedName("param_skirt")
        var param_skirt: String?,
        @SerializedName("param_student")
        var param_student: String?,
        @SerializedName("param_bigSize")
        var param_bigSize: String?,
        @SerializedName("param_headdress")
        var param_headdress: String?,
        @SerializedName("param_dress")
        var param_dress: String?,
        @SerializedName("param_pregnant")
        var param_pregnant: String?,
        @SerializedName("CountInStock")
        var countInStock: String?,
        @SerializedName("manufacture")
        var manufacture: String?,
        @SerializedName("sort")
        var sort: String?,
        @SerializedName("oldSort")
        var oldSort: String?,
        @SerializedName("catName")
        var catName: String?,
        @SerializedName("parentCID")
        var parentCID: String?,
        @SerializedName("brandName")
        var brandName: String?,
        @SerializedName("sizes")
        var sizes: List<String>?,
        @SerializedName("secondLabel")
        var secondLabel: String?,
        @SerializedName("extendedImages")
        var extendedImages: List<ExtendedImage>?,
        @SerializedName("videos")
        var videos: List<Video>?,
        @SerializedName("clothId")
        var clothId: String?,
        @SerializedName("clothName")
        var clothName: String?,
        @SerializedName("clothDesc")
        var clothDesc: String?,
        @SerializedName("clothDescription")
        var clothDescription: String?,
        @SerializedName("colorName")
        var colorName: String?,
        @SerializedName("colorIndex")
        var colorIndex: String?,
        @SerializedName("colorHEX")
        var colorHEX: String?,
        @SerializedName("colorHEX2")
        var colorHEX2: String?,
        @SerializedName("colorImg")
        var colorImg: String?,
        @SerializedName("price_plus")
        var price_plus: String?,
        @SerializedName("hdimage")
        var hdimage: String?,
        @SerializedName("priceWidthDiscount")
        var priceWidthDiscount: String?,
        @SerializedName("discount")
        var discount: String?,
        @SerializedName("uniqId")
        var uniqId: String?,

        @SerializedName("fregatData")
        var fregatData: FregatData?,

        @SerializedName("siblings")
        var siblings:  List<Item>?

) : Parcelable
