/*
 * Gson shape of one paragraph; title and text may be absent.
 */
package ru.jalnorix.MedSPDiscountApp.dto.info

import com.google.gson.annotations.SerializedName

data class ParagraphRemote(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,)
