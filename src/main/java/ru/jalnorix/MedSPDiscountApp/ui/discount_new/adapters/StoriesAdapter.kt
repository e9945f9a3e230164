/*
 * Shows a horizontal strip of stories as RecyclerView cards, loading each image with Picasso and
 * framing unviewed ones with a 2dp accent inset. The list is replaced through setData, which diffs
 * by story id so only changed rows rebind. markStoryShowed stamps a story's viewed field in place
 * and refreshes that one row. Clicks pass the bound story to the replaceable onClick lambda.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.ItemStoryBinding
import ru.jalnorix.MedSPDiscountApp.dto.stories.Story
import ru.jalnorix.MedSPDiscountApp.utils.extensions.dpToPx

class StoriesAdapter(
    private var data: List<Story> = listOf(),
    var onClick: (story: Story) -> Unit = {}
) : RecyclerView.Adapter<StoriesAdapter.StoryViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    // If no story has the id, indexOfFirst gives -1, getOrNull returns null and nothing changes.
    // Otherwise the shared Story object is mutated and only its row is redrawn, so it loses the
    // unviewed frame.
    fun markStoryShowed(storyId: String) {
        val index = data.indexOfFirst { it.id == storyId }
        data.getOrNull(index)?.apply {
            viewed = System.currentTimeMillis().toString()
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val story = data[position]
        holder.binding.apply {
            // The progress bar is hidden only on success; on a load error it stays visible.
            Picasso.get()
                .load(story.imageLink)
                .into(imageView, object :
                    com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        progressBar.visibility = View.GONE
                    }

                    override fun onError(e: java.lang.Exception?) {
                    }
                })
            (imageView.getLayoutParams() as ViewGroup.MarginLayoutParams).apply {
                // Stories not yet viewed get an inset frame in the accent colour
                if (story.viewed.isNullOrBlank()) {
                    // Both branches set margins and the colour because holders are recycled.
                    // Without the else branch, a viewed story bound into a holder that last showed
                    // an unviewed one would keep the frame.
                    val margin = 2.dpToPx()
                    setMargins(
                        margin,
                        margin,
                        margin,
                        margin
                    )
                    root.setCardBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorMainIconCart
                        )
                    )
                } else {
                    // These come from the copy taken at inflation, not from the live params
                    // changed above.
                    val defaults = holder.defaultImageMargins
                    setMargins(
                        defaults.leftMargin,
                        defaults.topMargin,
                        defaults.rightMargin,
                        defaults.bottomMargin
                    )
                    root.setCardBackgroundColor(holder.defaultCardBackground)
                }
            }
            // The listener is set again on every bind so the lambda captures the story now shown,
            // not one from an earlier bind.
            root.setOnClickListener { onClick(story) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        return StoryViewHolder(
            ItemStoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class StoryViewHolder(val binding: ItemStoryBinding) : RecyclerView.ViewHolder(binding.root) {
        // Values from the inflated layout, restored when a viewed story is bound.
        val defaultCardBackground = binding.root.cardBackgroundColor
        /**
         * The copy constructor detaches these values, so later setMargins calls on the live layout
         * params leave the defaults intact.
         */
        val defaultImageMargins = ViewGroup.MarginLayoutParams(
            binding.imageView.layoutParams as ViewGroup.MarginLayoutParams
        )
    }

    // The diff is computed against the old list before the field is replaced. Updates are
    // dispatched afterwards, because the binds they trigger read this.data.
    fun setData(data: List<Story>) {
        val callback = StoriesDiffCallback(this.data, data)
        val diffResult = DiffUtil.calculateDiff(callback)
        this.data = data
        diffResult.dispatchUpdatesTo(this)
    }

    inner class StoriesDiffCallback(
        private val oldData: List<Story>,
        private val newData: List<Story>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].id == newData[newItemPosition].id
        }

        /**
         * Only viewed and imageLink are compared, the two fields that change how a row is drawn;
         * any other change keeps the row unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].viewed == newData[newItemPosition].viewed
                    && oldData[oldItemPosition].imageLink == newData[newItemPosition].imageLink
        }

    }

}
