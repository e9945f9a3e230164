/*
 * Gson envelope of an info response; sections arrive in res, every field nullable.
 */
package ru.jalnorix.MedSPDiscountApp.dto.info

import com.google.gson.annotations.SerializedName

/**
 * errorDescription is typed Any, so its JSON type is not fixed.
 */
data class InfoRemote (
    @SerializedName("query") val query: String?,
    @SerializedName("recordsCount") val recordsCount: Int?,
    @SerializedName("result") val result: Boolean?,
    @SerializedName("res") val res: List<InfoItemRemote>?,
    @SerializedName("error") val error: String?,
    @SerializedName("errorDescription") val errorDescription: Any?,
    @SerializedName("hash") val hash: String?,
)
