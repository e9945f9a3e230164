package ru.jalnorix.MedSPDiscountApp.ui.draws.active_draw.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.jalnorix.MedSPDiscountApp.R

/**
 * The prizes of the active draw: a gift certificate card per prize with its sum. The first three
 * use the pictures cert_1, cert_2 and cert_3, as on the result screen.
 */
class CertsAdapter : RecyclerView.Adapter<CertsAdapter.ViewHolder>() {

    private var gifts: List<String> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(gifts: List<String>) {
        this.gifts = gifts
        notifyDataSetChanged()
    }

    override fun getItemCount() = gifts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.count.text = holder.itemView.context.getString(R.string.rub, gifts[position])
        holder.image.setImageResource(
            when (position) {
                0 -> R.drawable.cert_1
                1 -> R.drawable.cert_2
                else -> R.drawable.cert_3
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_cert, parent, false)
    )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image_view)
        val count: TextView = view.findViewById(R.id.tv_count)
    }
}
