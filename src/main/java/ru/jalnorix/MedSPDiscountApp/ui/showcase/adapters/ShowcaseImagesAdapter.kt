/*
 * Shows a product's images and videos as ViewPager2 pages that wrap around, with one ExoPlayer
 * shared by every video page. Page positions are virtual: each maps to a data entry by modulo, so
 * the item count, the view type and the binding all resolve the same entry. A page-change callback
 * decides what the player does: it loads and plays the selected video's main URI, or pauses on an
 * image. Attach and detach hooks hand the player to a video view and take it back. setData must
 * run before any click, because every page click reports the product item it stored.
 */
package ru.jalnorix.MedSPDiscountApp.ui.showcase.adapters

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import ru.jalnorix.MedSPDiscountApp.databinding.ItemProductImageBinding
import ru.jalnorix.MedSPDiscountApp.databinding.ItemProductVideoBinding
import ru.jalnorix.MedSPDiscountApp.dto.item.ExtendedImage
import ru.jalnorix.MedSPDiscountApp.dto.item.Item
import ru.jalnorix.MedSPDiscountApp.dto.item.Video

/**
 * The player is shared by all video holders and released when the adapter leaves its RecyclerView;
 * viewPager gives the selected page and is moved forward when a video ends.
 */
class ShowcaseImagesAdapter(
    private var clickListener: ShowcaseAdapter.OnShowcaseItemClickListener?,
    private var exoPlayer: ExoPlayer?,
    private var data:  List<Any> = emptyList(),
    private val viewPager: ViewPager2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the product reported to the click listener from every page; it is lateinit, so
     * setData must set it before any click arrives.
     */
    private lateinit var item: Item

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The selected position is virtual and is folded onto the data: with 3 entries,
                // page 7 selects data[1].
                val currentItem = data[position % data.size]
                if (currentItem is Video) {
                    exoPlayer?.let { player ->
                        currentItem.main?.let { player.setMediaItem(MediaItem.fromUri(it)) }
                        player.prepare()
                        player.play()
                    }
                } else {
                    // Any non-video page pauses the shared player.
                    exoPlayer?.pause()
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data:  List<Parcelable>, item: Item) {
        this.data = data
        this.item = item
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // More than one entry is repeated 100 times so swiping keeps wrapping: 4 entries give 400
        // pages. A single entry gives one page, and an empty list gives none.
        return if (data.size > 1) data.size * 100 else data.size
    }

    companion object {
        private
        const val TYPE_IMAGE = 1

        private
        const val TYPE_VIDEO = 2
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            data.size > 1 -> when (data[position % data.size]) {
                is ExtendedImage -> TYPE_IMAGE
                is Video -> TYPE_VIDEO
                else -> throw IllegalArgumentException("Invalid position")
            }
            // A single entry always sits at index 0; with no entries there are no pages, so the
            // final branch is reached only if a type is requested anyway.
            data.size == 1 -> when (data[0]) {
                is ExtendedImage -> TYPE_IMAGE
                is Video -> TYPE_VIDEO
                else -> throw IllegalArgumentException("Invalid position")
            }
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val size = data.size
        // Entries other than ExtendedImage or Video throw here, as they do in getItemViewType.
        when (data[position % size]) {
            is ExtendedImage -> {
                val item = data[position % size] as ExtendedImage
                // The as? casts yield null for a holder of the other kind, so binding and the
                // click listener are skipped for it.
                val imageHolder = holder as? ImageViewHolder
                imageHolder?.bindImage(item)
                imageHolder?.itemView?.setOnClickListener {
                    // Clicks report the stored product, not the tapped image, so every page opens
                    // the same item.
                    clickListener?.onItemClick(this.item)
                }
            }
            is Video -> {
                val video = data[position % size] as Video
                val videoHolder = holder as? VideoViewHolder
                // The virtual position is passed on so the listener can compare it with
                // viewPager.currentItem.
                videoHolder?.bindVideo(video, position)
                videoHolder?.itemView?.setOnClickListener {
                    clickListener?.onItemClick(this.item)
                }
            }
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> ImageViewHolder(
                ItemProductImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
            )

            TYPE_VIDEO -> VideoViewHolder(
                ItemProductVideoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // A released ExoPlayer cannot be prepared again, so playback ends for good once the
        // adapter leaves its RecyclerView.
        exoPlayer?.release()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoViewHolder) {
            // Only the attached video view holds the player, so the rendered surface follows the
            // page on screen.
            holder.restartVideoPlayback(holder)
        }
        super.onViewAttachedToWindow(holder)
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoViewHolder) {
            // Unhooks the player from a view leaving the screen so the next attached video view
            // can take it.
            holder.clearVideoViewPlayer()
        }
        super.onViewDetachedFromWindow(holder)
    }

    inner class ImageViewHolder(val binding: ItemProductImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindImage(imageData: ExtendedImage) {
            binding.progressBar.visibility = View.VISIBLE
            // Loads the sd URL scaled to fill the view; MemoryPolicy.NO_STORE keeps the result out
            // of Picasso's memory cache. The spinner hides on success and on error alike.
            Picasso.get()
                .load(imageData.sd)
                .fit()
                .centerCrop()
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .into(binding.imageView, object : Callback {
                    override fun onSuccess() {
                        binding.progressBar.visibility = View.GONE
                    }

                    override fun onError(e: java.lang.Exception?) {
                        binding.progressBar.visibility = View.GONE
                    }
                })
        }
    }

    inner class VideoViewHolder(val binding: ItemProductVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var playerListener: Player.Listener? = null

        fun bindVideo(video: Video, position: Int) {
            // A rebound holder drops its old listener first, so the shared player carries at most
            // one listener per holder.
            playerListener?.let { exoPlayer?.removeListener(it) }
            // Each player state drives this holder's spinner while its page is selected. Only
            // buffering and ready change whether it shows.
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Every bound holder hears the shared player's events; only the holder whose
                    // virtual page is selected reacts.
                    if (viewPager.currentItem != position) return
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }

                        Player.STATE_READY -> {
                            binding.progressBar.visibility = View.GONE
                        }

                        Player.STATE_ENDED -> {
                            binding.progressBar.visibility = View.VISIBLE

                            // Advance to the next page once the video has finished
                            if (position + 1 < itemCount) {
                                // This runs unless the page is the last virtual page: with 3
                                // entries, position 299 stays put.
                                viewPager.currentItem = position + 1
                            }
                            // Detaches the player from this view after advancing; the next video
                            // page gets it again when its view is attached.
                            clearVideoViewPlayer()
                        }

                        Player.STATE_IDLE -> {
                            binding.progressBar.visibility = View.VISIBLE
                            // Player is being set up or reset
                        }
                    }
                }
            }
            playerListener = listener
            exoPlayer?.addListener(listener)
        }

        fun clearVideoViewPlayer() {
            binding.videoViewItem.player = null
            binding.videoViewItem.invalidate()
        }

        fun restartVideoPlayback(holder: VideoViewHolder) {
            holder.binding.videoViewItem.player = exoPlayer
        }
    }
}
