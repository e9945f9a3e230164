/*
 * Wraps a story slide as either an image entry or a video entry that also holds its Media3 media
 * item.
 */
package ru.jalnorix.MedSPDiscountApp.ui.story.items

import androidx.media3.common.MediaItem
import ru.jalnorix.MedSPDiscountApp.dto.stories.Slide

sealed class SlideItem(open val slide: Slide) {

    data class SlideImageItem(
        override val slide: Slide
    ) : SlideItem(slide)

    data class SlideVideoItem(
        override val slide: Slide,
        val mediaItem: MediaItem,
        var startVideo: () -> Unit = {},
        var clearVideoView: () -> Unit = {}
    ) : SlideItem(slide)
}
