/*
 * Shows one pager list that mixes videos and images, with all videos first and the images after
 * them, offset by the video count. For example, with 2 videos and 3 images, positions 0–1 are
 * videos and 2–4 are images, so position 3 maps to images[1]. All video holders share one
 * ExoPlayer. Each bindVideo replaces the player's media item, attaches the player to its own view
 * and swaps in a single state listener, so the video bound most recently controls the player.
 * Image pages load the SD URL and all share clickListener.
 */
package ru.jalnorix.MedSPDiscountApp.ui.item.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ru.jalnorix.MedSPDiscountApp.databinding.ItemProductImageBinding
import ru.jalnorix.MedSPDiscountApp.databinding.ItemProductVideoBinding
import ru.jalnorix.MedSPDiscountApp.dto.item.ExtendedImage
import ru.jalnorix.MedSPDiscountApp.dto.item.Video

class ItemSdImagePagerAdapter(
    private var clickListener: View.OnClickListener,
    private var exoPlayer: ExoPlayer,
    private val viewPager: ViewPager2,
    private var images: List<ExtendedImage>? = emptyList(),
    private var videos: List<Video>? = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ImageViewHolder(val binding: ItemProductImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindImage(imageData: ExtendedImage) {
            binding.imageView.setOnClickListener(clickListener)
            binding.progressBar.visibility = View.VISIBLE
            Picasso.get()
                .load(imageData.sd)
                .into(binding.imageView, object : Callback {
                    override fun onSuccess() {
                        binding.progressBar.visibility = View.GONE
                    }

                    override fun onError(e: Exception?) {
                        binding.progressBar.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Set by onBindViewHolder to the pager's current page; bindVideo starts playback only when its
     * position equals this value.
     */
    var currentItemPosition = 0

    /**
     * Only one listener is kept, and bindVideo removes the old one before adding a new one, so
     * only the most recently bound video reacts to state changes or advances the pager.
     */
    private var playerListener: Player.Listener? = null


    inner class VideoViewHolder(val binding: ItemProductVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindVideo(video: Video, position: Int) {
            // When main is null no new item is set, and prepare below runs on whatever media the
            // shared player already holds.
            if (video.main != null) {
                exoPlayer.setMediaItem(MediaItem.fromUri(video.main!!))
            }

            exoPlayer.prepare()
            binding.videoViewItem.player = exoPlayer
            // Holders bound for pages next to the current one prepare the player but do not start
            // it; only the page the pager is showing begins playing.
            if (position == currentItemPosition) {
                exoPlayer.play()
            }
            playerListener?.let { exoPlayer.removeListener(it) }
            playerListener = object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_BUFFERING, Player.STATE_IDLE -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }

                        Player.STATE_READY, Player.STATE_ENDED -> {
                            binding.progressBar.visibility = View.GONE
                            // Advance to the next page once the video has finished
                            if (state == Player.STATE_ENDED && position + 1 < itemCount) {
                                viewPager.currentItem = position + 1
                            }
                        }
                    }
                }
            }.also { exoPlayer.addListener(it) }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero entries, so with both lists null the pager is empty.
        return (images?.size ?: 0) + (videos?.size ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        // The order of these checks must match onBindViewHolder, so that a type and its data
        // always come from the same list.
        return if (position < (videos?.size ?: 0)) TYPE_VIDEO
        else if (position - (videos?.size ?: 0) < (images?.size ?: 0)) TYPE_IMAGE
        else throw IllegalArgumentException("Invalid position")
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The pager's current page is read again on every bind, so the play check in bindVideo
        // uses the page shown at that moment.
        currentItemPosition = viewPager.currentItem
        if (position < (videos?.size ?: 0)) {
            // The safe casts skip binding when the holder's type does not match the position,
            // instead of crashing.
            videos?.get(position)?.let { video ->
                (holder as? VideoViewHolder)?.bindVideo(video, position)
            }
        } else if (position - (videos?.size ?: 0) < (images?.size ?: 0)) {
            images?.get(position - (videos?.size ?: 0))?.let { image ->
                (holder as? ImageViewHolder)?.bindImage(image)
            }
        } else {
            throw IllegalArgumentException("Invalid position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> ImageViewHolder(ItemProductImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_VIDEO -> VideoViewHolder(ItemProductVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setImages(images: List<ExtendedImage>) {
        this.images = images
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setVideos(videos: List<Video>) {
        this.videos = videos
        currentItemPosition = -1
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_VIDEO = 2
    }
}
