/*
 * Holds a whole draws reply as Gson fills it: a result flag, error fields, a record count and the
 * draw list in res.
 */
package ru.jalnorix.MedSPDiscountApp.dto.draws

import com.google.gson.annotations.SerializedName

/**
 * errorDescription is typed Any? so that any JSON shape there deserializes.
 */
data class DrawsResponse(
    @SerializedName("query")
    val query: String?,
    @SerializedName("recordsCount")
    val recordsCount: Int?,
    @SerializedName("result")
    val result: Boolean?,
    @SerializedName("res")
    val res: List<DrawRemote>?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("errorDescription")
    val errorDescription: Any?,
    @SerializedName("hash")
    val hash: String?,
)
