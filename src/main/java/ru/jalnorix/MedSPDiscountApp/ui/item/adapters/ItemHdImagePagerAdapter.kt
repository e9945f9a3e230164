/*
 * Shows each image's HD URL full-screen in a zoomable PhotoView, with a progress bar that stays up
 * until Picasso reports the outcome. setData swaps the whole list and rebinds every page.
 * clearScales rebinds without changing the data, so each page's zoom goes back to 1 and its image
 * loads again.
 */
package ru.jalnorix.MedSPDiscountApp.ui.item.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ru.jalnorix.MedSPDiscountApp.databinding.ItemViewPagerHdImageBinding
import ru.jalnorix.MedSPDiscountApp.dto.item.ExtendedImage

class ItemHdImagePagerAdapter(
    private var data: List<ExtendedImage> = emptyList()

) : RecyclerView.Adapter<ItemHdImagePagerAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(val binding: ItemViewPagerHdImageBinding) : RecyclerView.ViewHolder(binding.root)


    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ExtendedImage>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size
    /**
     * The progress bar is hidden on both success and error, so a failed load never leaves it
     * spinning over an empty page.
     */
    private fun PhotoView.loadImage(imageData: ExtendedImage, progressBar: ProgressBar) {
        progressBar.visibility = View.VISIBLE
        Picasso.get()
            .load(imageData.hd)
            .into(this, object : Callback {
                override fun onSuccess() {
                    progressBar.visibility = View.GONE
                }

                override fun onError(e: Exception?) {
                    progressBar.visibility = View.GONE
                }
            })
    }
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Recycled holders keep the zoom of the image they showed before, so the scale is reset
        // before the new image loads.
        holder.binding.photoView.setScale(1f)

        holder.binding.photoView.loadImage(data[position],holder.binding.progressBar )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemViewPagerHdImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ImageViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearScales() {
        notifyDataSetChanged()
    }

}
