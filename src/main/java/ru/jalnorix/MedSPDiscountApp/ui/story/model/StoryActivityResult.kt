/*
 * Parcelable story result with an optional viewed story id and link parser result, both null by
 * default.
 */
package ru.jalnorix.MedSPDiscountApp.ui.story.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.jalnorix.MedSPDiscountApp.utils.link.model.LinkParserResult

@Parcelize
data class StoryActivityResult(
    val viewedStoryId: String? = null,
    val parserResult: LinkParserResult? = null
) : Parcelable
