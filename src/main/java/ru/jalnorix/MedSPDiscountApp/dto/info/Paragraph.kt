/*
 * Parcelable paragraph; a missing remote title or text becomes an empty string.
 */
package ru.jalnorix.MedSPDiscountApp.dto.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Paragraph(val title: String, val text: String): Parcelable {}
