/*
 * Shows story slides in a RecyclerView, drawing image slides with Picasso and video slides through
 * one ExoPlayer that every video view shares. Each bind sets a click handler that reports the
 * slide and whether it is the last one. For video items, each bind stores startVideo and
 * clearVideoView lambdas on the item, so outside code can start or detach playback later. Player
 * state changes drive the video progress bar and report the end of playback through onVideoEnd.
 */
package ru.jalnorix.MedSPDiscountApp.ui.story.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ru.jalnorix.MedSPDiscountApp.databinding.ItemSlideImageBinding
import ru.jalnorix.MedSPDiscountApp.databinding.ItemSlideVideoBinding
import ru.jalnorix.MedSPDiscountApp.dto.stories.Slide
import ru.jalnorix.MedSPDiscountApp.ui.story.items.SlideItem

class SlideAdapter(
    var items: List<SlideItem> = emptyList(),
    private val exoPlayer: ExoPlayer,
    private var onClick: (Slide, Boolean) -> Unit = { _, _ -> },
    private var onVideoEnd: (Boolean) -> Unit = {},
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds the item last auto-started, compared by identity, so rebinding position 0 after
    // scrolling back does not restart it, while a new list with a new first item starts again.
    private var autoStartedItem: SlideItem? = null

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_VIDEO = 1
    }

    override fun getItemCount(): Int = items.size

    // The when has no else branch, so every SlideItem subtype must be mapped to a view type here.
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SlideItem.SlideImageItem -> TYPE_IMAGE
            is SlideItem.SlideVideoItem -> TYPE_VIDEO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_IMAGE gets the video layout.
        return if (viewType == TYPE_IMAGE) {
            val binding = ItemSlideImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SlideImageViewHolder(binding)
        } else {
            val binding = ItemSlideVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SlideVideoViewHolder(binding)
        }
    }


    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]


        if (holder is SlideImageViewHolder) {
            holder.binding.apply {
                imageView.setOnClickListener {
                    // The last-slide flag uses the position captured at bind time; with 3 items
                    // only position 2 passes true.
                    onClick(
                        item.slide,
                        position == itemCount - 1
                    )
                }

                progressBar.visibility = View.VISIBLE
                // The progress bar is hidden on both success and error, so a failed load leaves no
                // spinner behind.
                Picasso.get().load(item.slide.image).into(imageView,
                    object : Callback {
                        override fun onSuccess() {
                            progressBar.visibility = View.GONE
                        }

                        override fun onError(e: Exception?) {
                            progressBar.visibility = View.GONE
                        }

                    })
            }
        } else if (holder is SlideVideoViewHolder) {

            holder.binding.apply {
                root.setOnClickListener {
                    onClick(
                        item.slide,
                        position == itemCount - 1
                    )
                }

                progressBar.visibility = View.VISIBLE

                (item as? SlideItem.SlideVideoItem)?.also { it ->
                    val listener = object : Player.Listener {
                        // Idle and buffering show the spinner, ready hides it, and ended hides it
                        // and reports whether this was the last slide.
                        override fun onPlaybackStateChanged(state: Int) {
                            when (state) {
                                Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                                    progressBar.visibility = View.VISIBLE
                                }

                                Player.STATE_READY -> {
                                    progressBar.visibility = View.GONE
                                }

                                Player.STATE_ENDED -> {
                                    progressBar.visibility = View.GONE
                                    onVideoEnd(position == itemCount - 1)

                                }
                            }
                        }
                    }
                    // Attaches the shared player to this view and loads this item's media, which
                    // replaces whatever the player held before.
                    it.startVideo = {

                        videoView.player = exoPlayer
                        exoPlayer.addListener(listener)
                        exoPlayer.setMediaItem(it.mediaItem)
                        exoPlayer.prepare()
                        exoPlayer.play()

                    }
                    // Removes only the listener created in this bind and detaches the view;
                    // playback itself is not stopped or released here.
                    it.clearVideoView = {
                        exoPlayer.removeListener(listener)
                        videoView.player = null
                        videoView.invalidate()
                    }

                    // The first slide starts playing right away, only on its first bind
                    if (position == 0 && autoStartedItem !== it) {
                        // Recorded before starting, so a rebind of the same item skips this
                        // branch.
                        autoStartedItem = it
                        it.startVideo.invoke()
                    }
                }


            }
        }
    }




    // Holds the image slide binding so onBindViewHolder can reach its views.
    inner class SlideImageViewHolder(val binding: ItemSlideImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Holds the video slide binding so onBindViewHolder can reach its views.
    inner class SlideVideoViewHolder(val binding: ItemSlideVideoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
