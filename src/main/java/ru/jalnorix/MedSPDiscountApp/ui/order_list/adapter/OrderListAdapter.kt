/*
 * Shows a list of orders in a RecyclerView, where each row has the order number, date, a status
 * label whose background depends on the status text, and a horizontal strip of item photos.
 * Callers pass a new list through setData, which redraws every row. Taps on the row, the photo
 * strip or any single photo all send that order's id as a string through onClick, which observers
 * subscribe to.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order_list.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.RowLayoutOrderBinding
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrder

class OrderListAdapter() : RecyclerView.Adapter<OrderListAdapter.OrdersViewHolder>() {

    private var orders: List<NewOrder> = listOf()
    /**
     * Sends order ids on tap. As a PublishSubject, it gives each id only to observers subscribed
     * at that moment.
     */
    @JvmField
    val onClick: PublishSubject<String> = PublishSubject.create()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(orders: List<NewOrder>) {
        // The whole list reference is replaced and every row rebinds, since no diff is computed.
        this.orders = orders
        notifyDataSetChanged()
    }

    class OrdersViewHolder(var binding: RowLayoutOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdersViewHolder {
        val binding: RowLayoutOrderBinding = RowLayoutOrderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrdersViewHolder(binding)
    }

    override fun getItemCount(): Int = orders.size
    override fun onBindViewHolder(holder: OrdersViewHolder, position: Int) {
        val context = holder.itemView.context
        val order = orders[position]
        with(holder.binding) {
            tvOrderNumber.text =
                context.getString(R.string.order_number, "${orders[position].data.id}")

            tvOrderDate.text =
                orders[position].data.orderDate

            tvOrderStatus.text = orders[position].status.name
            // Case-insensitive substring test on the status name. The first test wins, so a name
            // matching both strings gets the canceled background, and any other name falls back to
            // the third drawable.
            tvOrderStatus.setBackgroundResource(
                if (order.status.name.contains("Отмен", ignoreCase = true))
                    R.drawable.background_order_status_canceled
                else if (order.status.name.contains("Исполн", ignoreCase = true))
                    R.drawable.background_order_status_completed
                else R.drawable.background_order_status_other
            )


            // With null items the strip's adapter and listener are cleared, so a recycled holder
            // drops the previous order's photos.
            if (orders[position].items != null) {
                val photos = arrayListOf<String>()
                orders[position].items?.forEach { orderRes ->
                    if (!orderRes.fullItem?.image.isNullOrBlank()) {
                        photos.add(orderRes.fullItem?.image!!)
                    }
                }
                recyclerView.layoutManager = LinearLayoutManager(
                    holder.itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // Each photo tap reads orders[position] from the current list when tapped and
                // emits that order's id.
                recyclerView.adapter = OrderPhotosAdapter(photos) {
                    onClick.onNext(orders[position].data.id.toString())
                }
                recyclerView.setOnClickListener {
                    onClick.onNext(orders[position].data.id.toString())
                }
            } else {
                recyclerView.adapter = null
                recyclerView.setOnClickListener(null)
            }

            // A tap anywhere on the row's clickable layout emits the same id.
            layoutClickable.setOnClickListener {
                onClick.onNext(orders[position].data.id.toString())
            }
        }
    }
}
