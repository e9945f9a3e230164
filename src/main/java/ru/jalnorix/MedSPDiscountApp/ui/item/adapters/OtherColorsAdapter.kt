/*
 * Lists other color variants of an item as rows, each showing the variant's image and color name,
 * and tapping a row passes that Item to onItemClick. ListAdapter and DiffCallback work out the
 * updates from each submitted list: rows are matched by id and rebound only when the items are not
 * equal.
 */
package ru.jalnorix.MedSPDiscountApp.ui.item.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.jalnorix.MedSPDiscountApp.databinding.ItemOtherColorsBinding
import ru.jalnorix.MedSPDiscountApp.dto.item.Item

class OtherColorsAdapter(
    private val onItemClick: (Item) -> Unit
) : ListAdapter<Item, OtherColorsAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(
        private val binding: ItemOtherColorsBinding,
        private val onItemClick: (Item) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item) {
            Picasso.get().load(item.image).into(binding.productImg)
            // Each hyphen becomes a hyphen plus a line break, so "Dark-Blue" shows as "Dark-" over
            // "Blue". A null colorName sets the text to null.
            binding.colorNameTv.text = item.colorName?.replace("-", "-\n")

            // The listener is set again on every bind, so a recycled row always reports the item
            // it currently shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Matching by id lets an item whose fields changed be updated in place rather than
            // removed and inserted again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            // This relies on Item's equals, so any field that equals compares triggers a rebind
            // when it changes.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemOtherColorsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
