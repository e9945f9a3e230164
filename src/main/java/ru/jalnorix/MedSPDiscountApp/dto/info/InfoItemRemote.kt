/*
 * Gson shape of one section, read from JSON key "paragraph", fields nullable.
 */
package ru.jalnorix.MedSPDiscountApp.dto.info

import com.google.gson.annotations.SerializedName

data class InfoItemRemote (
    @SerializedName("title") val title: String?,
    @SerializedName("paragraph") val paragraph: List<ParagraphRemote>?,
)
