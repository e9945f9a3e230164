/*
 * A RecyclerView adapter for the cabinet menu. getItemViewType splits rows by position, and
 * onCreateViewHolder inflates the layout that matches the type. Both layouts are wrapped in one
 * ViewHolder class, so onBindViewHolder fills either kind the same way: title, optional icon,
 * optional badge and the click callback.
 */
package ru.jalnorix.MedSPDiscountApp.ui.cabinet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.jalnorix.MedSPDiscountApp.databinding.RowCabinetBinding
import ru.jalnorix.MedSPDiscountApp.databinding.RowCabinetWithArrowBinding
import ru.jalnorix.MedSPDiscountApp.ui.cabinet.CabinetRowData

/**
 * The cabinet menu: one row per item, with its icon and title. The first three rows have an
 * arrow. A tap reports the row's position to the listener.
 */
class CabinetAdapter(
    private val listener: Listener,
    private val items: List<CabinetRowData>,
    /**
     * Positions that get the "new" badge.
     */
    private val newItemsIndexes: List<Int>?
) : RecyclerView.Adapter<CabinetAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(
        root: View,
        val image: ImageView,
        val title: TextView,
        val newBadge: TextView
    ) : RecyclerView.ViewHolder(root)

    /**
     * Positions 0, 1 and 2 get type 1 and every later position gets type 0, so position 3 gets a
     * row without the arrow.
     */
    override fun getItemViewType(position: Int) =
        if (position <= 2) WITH_ARROW_VIEW_TYPE else NO_ARROW_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == WITH_ARROW_VIEW_TYPE) {
            // Both bindings expose image, title and newBadge, which lets one ViewHolder type serve
            // either layout.
            RowCabinetWithArrowBinding.inflate(inflater, parent, false).run {
                ViewHolder(root, image, title, newBadge)
            }
        } else {
            RowCabinetBinding.inflate(inflater, parent, false).run {
                ViewHolder(root, image, title, newBadge)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // A row without iconRes hides its image, so a recycled holder does not keep the icon of an
        // earlier row.
        holder.image.isVisible = item.iconRes != null
        item.iconRes?.let { holder.image.setImageResource(it) }
        // A null list means no badges; comparing with true turns the nullable result into false.
        holder.newBadge.isVisible = newItemsIndexes?.contains(position) == true
        // Reads bindingAdapterPosition when the click happens instead of capturing position, so
        // the listener gets the row's current place; this is NO_POSITION (-1) if the row has
        // already been removed.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size

    companion object {
        private const val WITH_ARROW_VIEW_TYPE = 1
        private const val NO_ARROW_VIEW_TYPE = 0
    }
}
