/*
 * Shows the items of one filter category in a list, then hands the screen data back to the caller
 * as a fragment result and pops itself off the back stack. The data comes from the fragment
 * arguments under FILTER_CATEGORY_DATA_KEY. While the screen is resumed it borrows MainActivity's
 * toolbar title and clear button, and it hides that button again on pause. onCreateView must
 * assign binding before onViewCreated calls initUi.
 */
package ru.jalnorix.MedSPDiscountApp.ui.filters_category

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentFiltersCategoriesBinding
import ru.jalnorix.MedSPDiscountApp.ui.filters_category.adapter.FiltersCategoryAdapter
import ru.jalnorix.MedSPDiscountApp.ui.filters_category.item_decorators.MiddleItemDecoration
import ru.jalnorix.MedSPDiscountApp.ui.filters_category.model.FilterCategory
import ru.jalnorix.MedSPDiscountApp.ui.filters_category.model.FilterCategoryScreenData
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity

class FiltersCategoryFragment : Fragment() {
    companion object {
        const val FILTER_CATEGORY_DATA_KEY = "filter_category_data"
    }
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentFiltersCategoriesBinding

    /**
     * Read once on first access. The !! throws if the arguments hold no parcelable under this key.
     */
    private val data: FilterCategoryScreenData by lazy {
        arguments?.getParcelable<FilterCategoryScreenData>(FILTER_CATEGORY_DATA_KEY)!!
    }

    /**
     * Lazy, so the same adapter survives view recreation. The clear button resets data.items and
     * then refreshes this adapter.
     */
    private val itemsAdapter by lazy {
        FiltersCategoryAdapter(data.items)
    }

    private val dividerItemDecoration by lazy {
        MiddleItemDecoration(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.item_divider
            ),
            16
        )
    }

    private fun initUi(binding: FragmentFiltersCategoriesBinding) {
        with(binding) {
            // The lazy decoration outlives the view, so adding it only when none is present keeps
            // dividers from stacking.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(dividerItemDecoration)
            }
            recyclerView.adapter = itemsAdapter
            submitLayout.setOnClickListener {
                applyFilters()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFiltersCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun applyFilters() {
        val result = Bundle().apply {
            putParcelable(FILTER_CATEGORY_DATA_KEY, data)
        }

        // Sends the result under the same key as the argument. A listener registered for that key
        // then receives the possibly edited data.
        setFragmentResult(FILTER_CATEGORY_DATA_KEY, result)
        activity?.supportFragmentManager?.popBackStack()
    }


    /**
     * Hides the shared clear button so screens shown after this one don't inherit it.
     */
    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.setClearFiltersButtonVisible(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.setLabelOnlineShop(
                mainActivity.getString(R.string.filters),
                mainActivity.getString(
                    when (data.category) {
                        // The when must cover every FilterCategory value. A new category needs its
                        // own subtitle string here.
                        FilterCategory.SIZE -> R.string.sizes2
                        FilterCategory.COLOR -> R.string.color
                        FilterCategory.BRAND -> R.string.brand
                    }
                )
            )
            mainActivity.setClearFiltersButtonVisible(true)
            // Unchecks every item and redraws the whole list, since any row may have changed.
            mainActivity.setClearFiltersButtonClickListener {
                data.items.forEach {
                    it.isChecked = false
                }
                itemsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By this point onCreateView has assigned binding.
        initUi(binding)
    }

}
