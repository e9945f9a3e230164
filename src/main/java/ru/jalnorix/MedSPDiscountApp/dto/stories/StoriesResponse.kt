/*
 * Gson mapping of the stories response envelope, which holds a success flag, record count, error
 * fields, a hash, and the story list under JSON key "res".
 */
package ru.jalnorix.MedSPDiscountApp.dto.stories

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must handle absent values, including a null stories list.
 */
data class StoriesResponse(
    @SerializedName("query")
    val query: String?,
    @SerializedName("recordsCount")
    val recordsCount: Int?,
    @SerializedName("result")
    val result: Boolean?,
    @SerializedName("res")
    val stories: List<Story>?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("errorDescription")
    val errorDescription: String?,
    @SerializedName("hash")
    val hash: String?,

    )
