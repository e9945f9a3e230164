/*
 * Shows a fixed list of order items in a RecyclerView, with one inflated row per item.
 * onCreateViewHolder inflates the row binding. onBindViewHolder fills the row's text views from
 * the item and its nested fullItem, formats prices through formatPrice, loads the photo with Glide
 * and sends photo taps to the click callback passed in.
 */
package ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.RowLayoutOrderItemInfoBinding
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrderItem

class OrderItemsAdapterAdapter(
    private val items: List<NewOrderItem>,
    private val clickListener: (item: NewOrderItem) -> Unit,
) : RecyclerView.Adapter<OrderItemsAdapterAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    private fun formatPrice(sum: String?): String =
        if (sum != null) {
            String.format("%,.2f", sum.toDouble())
        } else {
            "0"
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val ctx = holder.itemView.context

        with(holder.binding) {
            with(item) {
                tvProductTitle.text = fullItem?.name
                tvProductArt.text = ctx.getString(R.string.product_art, art)
                tvProductSize.isVisible = !size.isNullOrBlank()
                tvProductSize.text = ctx.getString(R.string.item_size) + size

                // The cloth and color rows are shown only for non-blank names and get null text
                // when the name is absent, so a recycled row keeps no old value.
                tvProductCloth.isVisible = !(fullItem?.clothName.isNullOrBlank())
                tvProductCloth.text = if (fullItem?.clothName != null) {
                    ctx.getString(R.string.item_cloth) + " " + fullItem!!.clothName
                } else null

                tvProductColor.isVisible = !(fullItem?.colorName.isNullOrBlank())
                tvProductColor.text = if (fullItem?.colorName != null) {
                    ctx.getString(R.string.item_color) + " " + fullItem!!.colorName
                } else null

                tvProductCount.isVisible = true
                tvProductCount.text = ctx.getString(R.string.item_count, count.toString())

                tvFullPrice.text = ctx.getString(R.string.rub, formatPrice(price.toString()))
                // Strikes through the original price; OR-ing the flag changes nothing when a
                // recycled view already has it set.
                tvFullPrice.apply {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                tvPriceWithDiscount.text =
                    ctx.getString(R.string.rub, formatPrice(discountPrice.toString()))

                // Savings are the difference of the two prices, e.g. 1000 minus 750 gives 250.0,
                // shown as "250.00".
                val discountValue = price.toDouble() - discountPrice.toDouble()
                tvDiscountValue.text =
                    ctx.getString(R.string.product_discount_value, formatPrice(discountValue.toString()))

                Glide.with(ctx)
                    .load(fullItem?.image)
                    .into(ivProductPhoto)

                ivProductPhoto.setOnClickListener { clickListener(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = RowLayoutOrderItemInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RowLayoutOrderItemInfoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
