/*
 * Binds a mixed list of tiles: a MagazineCollection tile, a banner, an order summary from
 * NewOrdersRes and single NewOrder entries. Most tiles are recognized by the element's runtime
 * type, and the banner by equality with the string "DrawBanner". setQuickAction swaps the list and
 * rebinds every row. onBindViewHolder first resets which image view is shown, then runs every
 * matching branch to set texts, colors, images and a click handler that calls the listener.
 * Formatted strings come from the Context given at construction.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.dto.MagazineCollection
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrder
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrdersRes

class QuickActionAdapter(
    private val context: Context,
    private val listener: OnQuickItemClickListener,
) : RecyclerView.Adapter<QuickActionAdapter.ViewHolder>() {
    /**
     * Elements may be of any type. One that matches none of the checks in onBindViewHolder gets
     * only the visibility reset.
     */
    private var quickAction: List<*> = mutableListOf<Any>()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Runs on every bind because the banner branch swaps which image view is visible, and a
        // recycled row may still carry that state.
        holder.backgroundImage.visibility = View.GONE
        holder.imageCardView.visibility = View.VISIBLE

        if (quickAction[position] is MagazineCollection) {
            holder.title.text = "Наши магазины"
            holder.text.text = "Выберите ближайший магазин"

            holder.image.setImageResource(R.drawable.all_shops_white)

            holder.view.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.gray_shop_loading
                )
            )

            holder.imageCardView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.gray_shop_loading
                )
            )

            holder.view.setOnClickListener {
                listener.onClickMagazines()
            }
        }

        // Compared with equals, so only a String element with exactly this text shows the banner.
        if (quickAction[position] == "DrawBanner") {
            Glide.with(holder.itemView.context)
                .load(R.drawable.draw_banner_new)
                .into(holder.backgroundImage)
            holder.imageCardView.visibility = View.GONE
            holder.backgroundImage.visibility = View.VISIBLE
            holder.title.text = ""
            holder.text.text = ""
            // The banner's tap goes through backgroundImage, so the handler left on the frame by
            // an earlier bind is removed.
            holder.view.setOnClickListener(null)

            holder.backgroundImage.setOnClickListener {
                listener.onClickDrawBanner()
            }
        }

        if (quickAction[position] is NewOrdersRes) {
            val data = quickAction[position] as NewOrdersRes

            holder.title.text = "Мои заказы"
            // A null orders list counts as zero when choosing the word form.
            val count = data.orders?.size ?: 0
            // Picks a Russian plural form. Endings 11 to 14 are checked before the last digit, so
            // 11 and 112 take the many-form. For example, 21 gives 21%100=21 and 21%10=1, which is
            // the singular form, 3 gives the few-form, and 0 or 15 gives the many-form.
            val texts = when {
                count % 100 in 11..14 -> "заказов"
                count % 10 == 1 -> "заказ"
                count % 10 in 2..4 -> "заказа"
                else -> "заказов"
            }

            // get_orders receives the size as text together with the chosen word form.
            holder.text.text = context.getString(R.string.get_orders, data.orders?.size.toString(), texts)
            holder.image.setImageResource(R.drawable.orders_list_white)

            holder.view.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.blue_purple
                )
            )

            holder.imageCardView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.blue_purple
                )
            )

            holder.view.setOnClickListener {
                listener.onOrderListClick()
            }
        }

        if (quickAction[position] is NewOrder) {
            val data = quickAction[position] as NewOrder

            // The title and the tap handler both use data.data.id converted to a string.
            holder.title.text = context.getString(R.string.order_number, data.data.id.toString())
            holder.text.text = data.status.name
            holder.view.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorDarkGreen
                )
            )

            holder.imageCardView.visibility = View.GONE

            // Only the first item's image is loaded. items is read with get(0), so when it is
            // non-null it must hold at least one element.
            Glide.with(holder.itemView.context)
                .load(data.items?.get(0)?.fullItem?.image)
                .into(holder.image)

            runCatching {
                try {
                    holder.imageCardView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            holder.view.setOnClickListener {
                listener.onActiveOrderClick(data.data.id.toString())
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.item_quick_action, parent, false))
    }

    override fun getItemCount(): Int {
        return quickAction.size
    }

    /**
     * Keeps the given list by reference and rebinds every row. Nothing is copied or checked here.
     */
    fun setQuickAction(quickAction: List<*>) {
        this.quickAction = quickAction
        notifyDataSetChanged()
    }

    /**
     * Views are looked up once per created row and reused on every bind. Each id must exist in
     * item_quick_action.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageCardView: CardView = itemView.findViewById(R.id.imageCardView)

        val view: ConstraintLayout = itemView.findViewById(R.id.quickActionFrame)

        val title: TextView = itemView.findViewById(R.id.titleQuickAction)
        val text: TextView = itemView.findViewById(R.id.textQuickAction)

        val image: ImageView = itemView.findViewById(R.id.imageQuickContainer)
        val backgroundImage: ImageView = itemView.findViewById(R.id.backgroundQuick)
    }

    /**
     * Each method matches one tile kind. onActiveOrderClick gets the order id as text, and the
     * others take no data.
     */
    interface OnQuickItemClickListener {
        fun onActiveOrderClick(orderId: String)

        fun onOrderListClick()

        fun onClickMagazines()

        fun onClickDrawBanner()
    }
}
