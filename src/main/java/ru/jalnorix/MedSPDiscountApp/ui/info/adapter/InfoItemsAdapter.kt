/*
 * Shows a list of info items as tappable title rows and hands a tapped item to the callback given
 * at construction. setItems swaps in a new list, and DiffCallback tells the RecyclerView which
 * rows changed, so only those rows update.
 */
package ru.jalnorix.MedSPDiscountApp.ui.info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.jalnorix.MedSPDiscountApp.databinding.RowSimpleTextWithArrowBinding
import ru.jalnorix.MedSPDiscountApp.dto.info.InfoItem

class InfoItemsAdapter(private val onClick: (InfoItem) -> Unit) :
    RecyclerView.Adapter<InfoItemsAdapter.InfoItemViewHolder>() {

    /**
     * Starts empty, so no rows show until setItems is called.
     */
    private var items: List<InfoItem> = emptyList()

    class InfoItemViewHolder(
        var binding: RowSimpleTextWithArrowBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemViewHolder {
        val binding = RowSimpleTextWithArrowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return InfoItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: InfoItemViewHolder, position: Int) {
        val item = items[position]

        holder.binding.title.text = item.title
        // The listener captures the item bound at this moment; a recycled holder gets a new
        // listener on its next bind.
        holder.binding.root.setOnClickListener {
            onClick.invoke(item)
        }
    }

    class DiffCallback(
        private val oldItems: List<InfoItem>,
        private val newItems: List<InfoItem>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Rows are matched by title, so two items with equal titles count as the same row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].title == newItems[newItemPosition].title
        }

        /**
         * Only paragraphs are compared, so a matched row with equal paragraphs is not rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].paragraphs == newItems[newItemPosition].paragraphs
        }
    }

    fun setItems(newItems: List<InfoItem>) {
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(DiffCallback(this.items, newItems))

        // The list must be replaced before dispatching, because count and bind calls made during
        // dispatch read the new list.
        this.items = newItems
        diffResult.dispatchUpdatesTo(this)
    }
}
