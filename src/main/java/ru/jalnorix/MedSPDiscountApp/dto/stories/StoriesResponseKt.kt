/*
 * Turns a possibly null slide list into UI items, picking an image or video item per slide.
 */
package ru.jalnorix.MedSPDiscountApp.dto.stories

import androidx.media3.common.MediaItem

import ru.jalnorix.MedSPDiscountApp.ui.story.items.SlideItem

/**
 * Slide -> SlideItem
 */

fun List<Slide>?.toSlideItems (): List<SlideItem>{
    // A null list gives an empty list; otherwise order and size match the input.
    return this?.map{ slide ->
        if (slide.video.isNullOrBlank()){
            SlideItem.SlideImageItem(slide)
        } else {
            // Only a non-blank video string reaches MediaItem.fromUri.
            SlideItem.SlideVideoItem(
                slide = slide,
                mediaItem = MediaItem.fromUri(slide.video)
            )
        }
    } ?: emptyList()

}
