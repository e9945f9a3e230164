/*
 * Parcelable info section whose title and paragraphs toInfoItem always fills.
 */
package ru.jalnorix.MedSPDiscountApp.dto.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoItem(val title: String, val paragraphs: List<Paragraph>): Parcelable
