/*
 * Shows one story from the launching intent as a full-screen swipeable pager of slides, with a
 * strip of progress bars, a close button and an optional link button, and reports back to the
 * caller through an activity result. The pager adapter receives a shared ExoPlayer and two
 * callbacks that advance one page or finish on the last slide. The page-change callback keeps the
 * bars, the link button and video playback in step with the visible slide; initUi registers it on
 * start and onStop unregisters it. Closing first asks the presenter to mark the story viewed, then
 * returns either the viewed story id or a parsed slide link.
 */
package ru.jalnorix.MedSPDiscountApp.ui.story

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.LinearProgressIndicator
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.ActivityStoryBinding
import ru.jalnorix.MedSPDiscountApp.databinding.ItemSlideProgressBinding
import ru.jalnorix.MedSPDiscountApp.dto.stories.Story
import ru.jalnorix.MedSPDiscountApp.dto.stories.toSlideItems
import ru.jalnorix.MedSPDiscountApp.ui.story.adapter.SlideAdapter
import ru.jalnorix.MedSPDiscountApp.ui.story.items.SlideItem
import ru.jalnorix.MedSPDiscountApp.ui.story.model.StoryActivityResult
import ru.jalnorix.MedSPDiscountApp.utils.link.LinkParser

class StoryActivity : Activity() {

    /**
     * Read lazily once; null when the extra is missing or is another Parcelable type, in which
     * case the pager gets an empty slide list.
     */
    private val story: Story? by lazy {
        intent.getParcelableExtra<Parcelable>(STORY_KEY) as? Story
    }
    lateinit var binding: ActivityStoryBinding
    lateinit var presenter:StoryPresenter
    /**
     * One player shared by every video slide; created on first use and released in onDestroy.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }

    /**
     * One bar per slide, and its index matches the pager position; stays empty for a story with
     * fewer than two slides.
     */
    private val indicatorsList = ArrayList<LinearProgressIndicator>()
    private val pagerAdapter: SlideAdapter by lazy {
        // Both callbacks act the same: on the last slide they close with a viewed-story result,
        // otherwise they move the pager forward one page.
        SlideAdapter(story?.slides?.toSlideItems()?: listOf(),exoPlayer,{ _, isLastSlide ->
            if (isLastSlide) {
                finish()
            } else {
                binding.slidesViewPager.currentItem++
            }
        },{ isLastSlide ->
            if (isLastSlide) {
                finish()
            } else {
                binding.slidesViewPager.currentItem++
            }
        })
    }


    /**
     * Marks the story viewed but keeps whatever result the caller already set, so the link result
     * from the go button is not replaced as finish() would do.
     */
    private fun finishNoRes(){
        try {
        story?.id?.let { presenter.markStoryShowed(it) }
        }catch (e: Exception){e.printStackTrace()}
        super.finish()
    }

    /**
     * A failure while marking or building the result is only printed, so the activity still
     * closes.
     */
    override fun finish() {
        try {
            story?.id?.let { presenter.markStoryShowed(it) }
            val intent = Intent()
            intent.putExtra(RESULT_KEY, StoryActivityResult(viewedStoryId = story?.id))
            setResult(RESULT_OK, intent)
        }catch (e: Exception){e.printStackTrace()}
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = StoryPresenter(this)
        binding = ActivityStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 30 and up hide the status bar through the insets controller; older versions fall
        // back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= 30) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so initUi must not set the adapter or add bars a second time.
        initUi(binding)
    }

    override fun onStop() {
        super.onStop()
        binding.slidesViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    private fun initUi(binding: ActivityStoryBinding) {
        with(binding){
            slidesViewPager.offscreenPageLimit = 4
            slidesViewPager.registerOnPageChangeCallback(onPageChangeCallback)
            if (slidesViewPager.adapter == null) {
                slidesViewPager.adapter = pagerAdapter
            }

            // For example, three slides add three bars once; a later onStart finds the list filled
            // and adds none.
            if (story?.slides?.size?:0 > 1 && indicatorsList.isEmpty()) {
                repeat(story?.slides?.size?:0) {
                    val itemBinding = ItemSlideProgressBinding.inflate(
                        layoutInflater, progressIndicatorsContainer, false
                    )
                    progressIndicatorsContainer.addView(itemBinding.root)
                    indicatorsList.add(itemBinding.root)
                }
            }
            // The first slide counts as already under way.
            indicatorsList.getOrNull(0)?.setProgress(100)

            closeButton.setOnClickListener {
                finish()
            }

            // Restores the button for the page the pager currently shows, such as after returning
            // from the background.
            val currentSlide = story?.slides?.getOrNull(slidesViewPager.currentItem)
            setUpGoButton(currentSlide?.link,currentSlide?.linkTitle)

            goToButton.setOnClickListener {
                // The slide is looked up at click time; finishNoRes is used so the link result set
                // here survives.
                val slide = story?.slides?.getOrNull(slidesViewPager.currentItem)
                if (slide != null){
                    val intent = Intent()
                    intent.putExtra(RESULT_KEY, StoryActivityResult(parserResult = LinkParser.parseLink(
                        slide.link ?: ""
                    )))
                    setResult(RESULT_OK, intent)
                    finishNoRes()
                }
            }

        }
    }

    /**
     * Last position reported by onPageScrolled; a change means the user has crossed onto another
     * page mid-swipe.
     */
    private var currentPosition = 0

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // While swiping from a page toward the next, that next bar fills with the swipe;
            // halfway, an offset of 0.5 gives 50.
            val progress = indicatorsList.getOrNull(position + 1)
            progress?.setProgress((positionOffset * 100).toInt())

            // Bars up to the selected item are set full and later ones empty, dropping partial
            // fills from the previous page.
            if (position != currentPosition) {
                indicatorsList.forEachIndexed { index, linearProgressIndicator ->
                    linearProgressIndicator.setProgress(if (index <= binding.slidesViewPager.currentItem) 100 else 0)
                }
                currentPosition = position
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val currentSlide = story?.slides?.getOrNull(position)
            setUpGoButton(currentSlide?.link,currentSlide?.linkTitle)

            // Stops the shared player, clears video views on both neighbours, then starts video
            // only on the page now selected.
            exoPlayer.stop()
            (pagerAdapter.items.getOrNull(position + 1) as? SlideItem.SlideVideoItem)?.clearVideoView?.invoke()
            (pagerAdapter.items.getOrNull(position - 1) as? SlideItem.SlideVideoItem)?.clearVideoView?.invoke()
            (pagerAdapter.items[position] as? SlideItem.SlideVideoItem)?.startVideo?.invoke()
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Once the pager settles, bars snap to the selected page so an abandoned swipe leaves
            // no half-filled bar.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                indicatorsList.forEachIndexed { index, linearProgressIndicator ->
                    linearProgressIndicator.setProgress(if (index <= binding.slidesViewPager.currentItem) 100 else 0)
                }
            }
        }
    }

    private fun setUpGoButton(link:String?, text: String?){
        binding.goToButton.apply {
            // Hidden when the slide has no link; the label falls back to the go_to string.
            visibility =  if (link != null) View.VISIBLE else View.GONE
            setText(text ?: getString(R.string.go_to))
        }
    }

    companion object {
        const val STORY_KEY = "story_key"
        const val RESULT_KEY = "result_key"
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback only when the visible slide is a video; onPause pauses it whatever the
        // slide.
        val currentItem = pagerAdapter.items.getOrNull(
            binding.slidesViewPager.currentItem
        )
        if (currentItem is SlideItem.SlideVideoItem) exoPlayer.play()
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }

}
