/*
 * Shows each FilterCategoryItem of the given array as a row with its text and a radio button. Taps
 * are written back into the same item objects, so whoever holds the array can read the user's
 * choices from it after the list is used.
 */
package ru.jalnorix.MedSPDiscountApp.ui.filters_category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jalnorix.MedSPDiscountApp.databinding.RowLayoutFilterItemBinding
import ru.jalnorix.MedSPDiscountApp.ui.filters_category.model.FilterCategoryItem

class FiltersCategoryAdapter(val data: Array<FilterCategoryItem>) :
    RecyclerView.Adapter<FiltersCategoryAdapter.FiltersCategoryViewHolder>() {

    class FiltersCategoryViewHolder(val binding: RowLayoutFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FiltersCategoryViewHolder, position: Int) {
        val item = data[position]
        with(holder.binding) {
            itemText.text = item.text
            // Both flags start from the item, so a recycled row never keeps the previous item's
            // state.
            radioButton.isChecked = item.isChecked
            radioButton.isSelected = item.isChecked
            // Toggle the row's state and keep the item in sync
            root.setOnClickListener {
                // isChecked is set from isSelected before isSelected flips, so both end equal. For
                // example, if isSelected is false, isChecked becomes true, then isSelected becomes
                // true, and the item is stored as checked.
                radioButton.isChecked = !radioButton.isSelected
                radioButton.isSelected = !radioButton.isSelected
                item.isChecked = radioButton.isSelected
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersCategoryViewHolder {
        return FiltersCategoryViewHolder(
            RowLayoutFilterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
