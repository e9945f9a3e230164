/*
 * Shows a product showcase list in a RecyclerView. Each row binds an Item to a card: a ViewPager2
 * holding the item's videos followed by its images, plus discount and price labels, badges, and a
 * tap that is passed to the listener. Assigning showcaseItems diffs the old and new lists and
 * dispatches only the changes. Each bind of a row with videos builds an ExoPlayer, hands it to a
 * new ShowcaseImagesAdapter, and records it in exoPlayersList. Detaching from the RecyclerView
 * releases every recorded player.
 */
package ru.jalnorix.MedSPDiscountApp.ui.showcase.adapters

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.dto.item.Item
import ru.jalnorix.MedSPDiscountApp.dto.item.Video

class ShowcaseAdapter(
    private var listener: OnShowcaseItemClickListener
) : RecyclerView.Adapter<ShowcaseAdapter.ViewHolder>() {
    /**
     * Holds only the pager adapter built by the latest bind; each bind replaces it.
     */
    private lateinit var imagesAdapter: ShowcaseImagesAdapter

    /**
     * The player (or null) created by the latest bind, shared by that bind's holder, pager adapter
     * and exoPlayersList.
     */
    private var exoPlayer: ExoPlayer? =null


    /**
     * One entry is added per bind, null for rows without videos. An entry is removed only when the
     * same holder is rebound while it still holds a non-null player.
     */
    private val exoPlayersList = mutableListOf<ExoPlayer?>()

    /**
     * Exposes the live list through a read-only type, so callers see later additions and removals.
     */
    fun getExoPlayerList(): List<ExoPlayer?> = exoPlayersList

    var showcaseItems: List<Item> = listOf()
        set(newShowcaseItems) {
            // The diff is computed before the field is replaced, so the callback compares the
            // current list against the incoming one.
            val diffCallback = ShowcaseDiffCallback(field, newShowcaseItems)
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            field = newShowcaseItems
            // Dispatched after assignment so that getItemCount already returns the new size when
            // the RecyclerView reacts.
            diffResult.dispatchUpdatesTo(this)
        }

    inner class ShowcaseDiffCallback(private val oldItems: List<Item>, private val newItems: List<Item>) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by id alone; a changed id counts as a removal plus an insertion.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            // Only these six fields decide whether a matched row is rebound. A change limited to
            // fields such as secondLabel, colorName, superPrice, priceWidthDiscount, videos or
            // extendedImages leaves the row as it was.
            return oldItem.image == newItem.image &&
                    oldItem.discount == newItem.discount &&
                    oldItem.name == newItem.name &&
                    oldItem.art == newItem.art &&
                    oldItem.brandName == newItem.brandName &&
                    oldItem.price == newItem.price
        }
    }

    /**
     * Null gives "0". Otherwise the text is parsed as a double, with grouping and two decimals in
     * the default locale, e.g. "1234.5" gives "1,234.50" in an English locale. Non-numeric text
     * is returned as is.
     */
    private fun formatPrice(sum: String?): String{
        return sum?.let { it.toDoubleOrNull()?.let { d -> "%,.2f".format(d) } ?: it } ?: "0"
    }

    override fun getItemCount(): Int = showcaseItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val images = showcaseItems[position].extendedImages.orEmpty()
        val videos = showcaseItems[position].videos.orEmpty()

        // Each bind of a row with videos creates its own player; rows without videos get null.
        // The holder's previous player is released here; the others stay in exoPlayersList until detach.
        holder.player?.let {
            it.release()
            exoPlayersList.remove(it)
        }
        exoPlayer = if (videos.isNotEmpty()) ExoPlayer.Builder(holder.context).build() else null
        exoPlayersList.add(exoPlayer)
        holder.player = exoPlayer

        // Videos come first, so a row with both video and images lists its videos ahead of its
        // images.
        val mixedList = videos + images

        imagesAdapter = ShowcaseImagesAdapter(listener, exoPlayer, viewPager = holder.viewPagerImages).apply {
            setData(mixedList, showcaseItems[position])
        }

        holder.viewPagerImages.adapter = imagesAdapter

        // The label and the middle start page are used only when there is more than one media
        // entry.
        if (mixedList.size > 1) {
            holder.extLabel.visibility = View.VISIBLE
            // Jumps without animation to half the pager adapter's item count, e.g. 6 items gives
            // page 3.
            holder.viewPagerImages.setCurrentItem(imagesAdapter.itemCount / 2, false)
        } else {
            holder.extLabel.visibility = View.GONE
        }

        // A null, blank or "0" discount hides both the badge and the old price. For example,
        // discount "15" with price "2000" shows "15 %" and a struck-through "2,000.00 ₽" in an
        // English locale.
        if (showcaseItems[position].discount.isNullOrBlank() || showcaseItems[position].discount == "0") {
            holder.discount.visibility = View.GONE
            holder.oldPrice.visibility = View.GONE
        } else {
            holder.discount.visibility = View.VISIBLE
            holder.discount.text = (showcaseItems[position].discount + " %")
            if (showcaseItems[position].price.isNullOrBlank() || showcaseItems[position].price == "0") {
                holder.oldPrice.visibility = View.GONE
            } else {
                holder.oldPrice.visibility = View.VISIBLE
                val oldPriceText = formatPrice(showcaseItems[position].price) + " ₽"
                holder.oldPrice.text =
                    SpannableString(oldPriceText).apply {
                        // The strikethrough covers the whole text, including the currency sign.
                        setSpan(
                            StrikethroughSpan(),
                            0,
                            length,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
        }


        // Same hiding rule as the discount: null, blank or "0" hides the label.
        if (showcaseItems[position].secondLabel.isNullOrBlank() || showcaseItems[position].secondLabel == "0") {
            holder.secondLabel.visibility = View.GONE
        } else {
            holder.secondLabel.text = showcaseItems[position].secondLabel
            holder.secondLabel.visibility = View.VISIBLE
        }

        // A null priceWidthDiscount still shows a price, as "0 ₽", through formatPrice.
        val priceWithDiscount = formatPrice(showcaseItems[position].priceWidthDiscount) + " ₽"
        holder.newPrice.text = priceWithDiscount

        // The badge appears only for the exact string "1"; any other value, or null, hides it.
        if (showcaseItems[position].superPrice == null || showcaseItems[position].superPrice != "1") {
            holder.superPrice.visibility = View.GONE
        } else {
            holder.superPrice.visibility = View.VISIBLE
        }

        holder.name.text = showcaseItems[position].name
        holder.article.text = "АРТИКУЛ: ${showcaseItems[position].art}"
        holder.brand.text = showcaseItems[position].brandName
        holder.color.text = showcaseItems[position].colorName

        holder.view.setOnClickListener {
            // The position is read at tap time, so the listener gets the item currently in that
            // row. NO_POSITION, for a row being removed or awaiting layout, is ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.onItemClick(showcaseItems[pos])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.showcase_item, parent, false)
        return ViewHolder(view, parent.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Null entries are skipped; every recorded player is released before the base call.
        exoPlayersList.forEach {
            it?.release()
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Keeps the parent context so that onBindViewHolder can build players. player tracks the one
     * attached by this holder's last bind.
     */
    inner class ViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        var player: ExoPlayer? = null
        val view: View = itemView.findViewById(R.id.showcaseItemView)
        val viewPagerImages: ViewPager2 = itemView.findViewById(R.id.showcaseItemImage)
        val discount: TextView = itemView.findViewById(R.id.showcaseItemDiscount)
        val secondLabel: TextView = itemView.findViewById(R.id.showcaseItemSecondLabel)
        val superPrice: TextView = itemView.findViewById(R.id.showcaseItemSuperPrice)
        val extLabel: TextView = itemView.findViewById(R.id.showcaseItemExtendedImagesLabel)
        val name: TextView = itemView.findViewById(R.id.showcaseItemName)
        val article: TextView = itemView.findViewById(R.id.showcaseItemArticle)
        val brand: TextView = itemView.findViewById(R.id.showcaseItemBrandName)
        val color: TextView = itemView.findViewById(R.id.showcaseItemColor)
        val oldPrice: TextView = itemView.findViewById(R.id.showcaseItemOldPrice)
        val newPrice: TextView = itemView.findViewById(R.id.showcaseItemNewPrice)
    }

    /**
     * Receives the Item of the tapped row.
     */
    interface OnShowcaseItemClickListener {
        fun onItemClick(showcaseItem: Item)
    }
}
