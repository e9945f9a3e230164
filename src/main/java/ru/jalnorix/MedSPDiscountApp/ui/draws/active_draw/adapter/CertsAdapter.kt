package ru.jalnorix.MedSPDiscountApp.ui.draws.active_draw.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.ItemCertBinding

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
        with(holder.binding) {
            tvCount.text = root.context.getString(R.string.rub, gifts[position])
            imageView.setImageResource(
                when (position) {
                    0 -> R.drawable.cert_1
                    1 -> R.drawable.cert_2
                    else -> R.drawable.cert_3
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemCertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    class ViewHolder(val binding: ItemCertBinding) : RecyclerView.ViewHolder(binding.root)
}
