/*
 * Binds each Draw to a text row with an arrow. setData swaps in the caller's list and redraws
 * every row, and each row's text and tap target are rebuilt from its draw at bind time.
 */
package ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jalnorix.MedSPDiscountApp.databinding.RowSimpleTextWithArrowBinding
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.model.Draw

/**
 * The list of draws: one row each with its date, time and gifts. A tap hands the draw to
 * clickListener.
 */
class DrawsAdapter(
    private val clickListener: (draw: Draw) -> Unit,
) : RecyclerView.Adapter<DrawsAdapter.ViewHolder>() {

    private var draws: List<Draw> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(draws: List<Draw>) {
        this.draws = draws
        notifyDataSetChanged()
    }

    override fun getItemCount() = draws.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val draw = draws[position]
        // Date and time share the first line and the gifts take the second; blank parts are
        // dropped, so a draw with no date or time and gifts "Prize" shows only "Prize".
        holder.binding.title.text = listOf(
            listOfNotNull(draw.dateStr, draw.timeStr).joinToString(" ").trim(),
            draw.giftsDescription
        ).filter { it.isNotBlank() }.joinToString("\n")
        // Set on every bind, so a recycled row reports the draw it now shows.
        holder.binding.root.setOnClickListener { clickListener(draw) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RowSimpleTextWithArrowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    class ViewHolder(val binding: RowSimpleTextWithArrowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
