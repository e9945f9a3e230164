/*
 * Lets the user narrow a list of items by price range, size, color and brand. onCreate reads the
 * items and a Filters object from the arguments, lets saved state override that object, collects
 * the distinct trimmed sizes, colors and brands, and registers for results from
 * FiltersCategoryFragment. initUi wires the price masks and section clicks, and updateFilters
 * merges category results into the shared filters object and redraws the summaries and price
 * fields. Submitting sends filters back under FILTERS_KEY and pops the back stack, and the
 * activity's clear-all button calls clearFilters.
 */
package ru.jalnorix.MedSPDiscountApp.ui.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.redmadrobot.inputmask.MaskedTextChangedListener
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentFiltersBinding
import ru.jalnorix.MedSPDiscountApp.dto.item.Item
import ru.jalnorix.MedSPDiscountApp.ui.filters.model.Filters
import ru.jalnorix.MedSPDiscountApp.ui.filters_category.FiltersCategoryFragment
import ru.jalnorix.MedSPDiscountApp.ui.filters_category.model.FilterCategory
import ru.jalnorix.MedSPDiscountApp.ui.filters_category.model.FilterCategoryItem
import ru.jalnorix.MedSPDiscountApp.ui.filters_category.model.FilterCategoryScreenData
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity
import ru.jalnorix.MedSPDiscountApp.utils.extensions.hideKeyBoard

class FiltersFragment : Fragment(), FiltersView {
    lateinit var binding: FragmentFiltersBinding
    lateinit var presenter: FiltersPresenter

    /**
     * Items passed in the arguments; they supply the option lists and the default upper price in
     * clearFilters.
     */
    private var items: Array<Item> = arrayOf()

    /**
     * The single mutable filter state: the price listeners, category results and clearFilters all
     * write to it, and onSaveInstanceState persists it.
     */
    private var filters: Filters = Filters()
    private var itemsSizes: Array<String> = arrayOf()
    private var itemsColors: Array<String> = arrayOf()
    private var itemsBrands: Array<String> = arrayOf()

    /**
     * The lazy cast throws ClassCastException if the host activity is not MainActivity, so it must
     * only be read once the fragment is attached.
     */
    val mainActivity by lazy { requireActivity() as MainActivity }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = FiltersPresenter(this)

        // The array comes back as an array of Parcelable, so each element is cast to Item one by
        // one; a missing key makes the cast to Array fail and throw.
        items = (requireArguments().getParcelableArray(ITEMS_KEY) as Array<*>).map { it as Item }.toTypedArray()
        requireArguments().getParcelable<Filters>(FILTERS_KEY)?.let {
            filters = it
        }
        // Read after the arguments, so a restored screen keeps the user's edits rather than the
        // initial filters.
        savedInstanceState?.getParcelable<Filters>(FILTERS_KEY)?.let {
            filters = it
        }
        initItemsParams(items)

        // Registered in onCreate so that a result posted while FiltersCategoryFragment covers this
        // screen is delivered once this fragment is started again; the same string serves as
        // request key and bundle key.
        setFragmentResultListener("filter_category_data") { _, bundle ->
            val data = bundle.getParcelable<FilterCategoryScreenData>("filter_category_data")
            data?.let { updateFilters(it) }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending category result so it cannot reach a later listener on the same key.
        clearFragmentResult("filter_category_data")
        // Undoes the hiding done in initUi.
        mainActivity.setBottomMenuVisible(true)
    }

    override fun onPause() {
        super.onPause()
        // The clear-all button is shown only while this screen is resumed; onResume shows it again
        // and rebinds its click.
        mainActivity.setClearAllFiltersButtonVisible(false)
    }

    override fun onResume() {
        super.onResume()

        mainActivity.setLabelOnlineShop(
            mainActivity.getString(R.string.close_ru),
            mainActivity.getString(R.string.filters),

            )
        mainActivity.setClearAllFiltersButtonVisible(true)
        mainActivity.setClearAllFilterButtonClickListener { clearFilters() }
    }

    /**
     * Sends the whole filters object, using FILTERS_KEY as both request key and bundle key, then
     * pops back to the previous screen, which receives it.
     */
    private fun applyFilters() {
        //передаем выбранные фильтры в предыдущий фрагмемент
        val bundle = Bundle().apply { putParcelable(FILTERS_KEY, filters) }
        setFragmentResult(FILTERS_KEY, bundle)

        mainActivity.supportFragmentManager.popBackStack()
    }

    /**
     * Resets the price range to 0 and the highest item price, with non-numeric or null prices
     * counted as 0; for example "1500", "abc" and null give 1500, and no items give 0. The setText
     * calls run the mask listeners, which store these prices in filters.
     */
    private fun clearFilters() {
        hideKeyBoard()

        binding.priceFromEdit.setText("0")
        binding.priceFromEdit.clearFocus()
        // верхняя граница цены - максимальная цена среди товаров
        binding.priceToEdit.setText(
            (items.maxOfOrNull { it.price?.toIntOrNull() ?: 0 } ?: 0).toString()
        )
        binding.priceToEdit.clearFocus()
        filters.apply {
            sizes = arrayOf()
            colors = arrayOf()
            brands = arrayOf()
        }

        updateFilters(null)
    }

    /**
     * The sets drop duplicates after trimming, so " M" and "M" become one option, and they keep
     * first-seen order; a null array leaves all three lists empty.
     */
    private fun initItemsParams(items: Array<Item>?) {
        val setSize = mutableSetOf<String>()
        val setColor = mutableSetOf<String>()
        val setBrands = mutableSetOf<String>()

        items?.forEach { item ->
            item.sizes?.forEach { setSize.add(it.trim()) }
            item.colorName?.let { setColor.add(it.trim()) }
            item.brandName?.let { setBrands.add(it.trim()) }
        }

        itemsSizes = setSize.toTypedArray()
        itemsColors = setColor.toTypedArray()
        itemsBrands = setBrands.toTypedArray()
    }

    private fun initUi(binding: FragmentFiltersBinding) = with(binding) {
        mainActivity.apply {
            setBottomMenuVisible(false)
        }

        // The mask takes up to nine digits in groups of three, and rightToLeft fills it from the
        // right, so 1500 shows as "1 500" with extractedValue "1500". Nine digits stay below
        // Int.MAX_VALUE, so toInt cannot overflow. Blank input leaves the previous price
        // unchanged.
        val priceFromListener = MaskedTextChangedListener(
            format = "[000] [000] [000]",
            field = priceFromEdit,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    try {
                        if (extractedValue.isNotBlank()) filters.priceFrom = extractedValue.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            },
        )
        priceFromListener.rightToLeft = true

        binding.priceFromEdit.addTextChangedListener(
            priceFromListener
        )

        val priceToListener = MaskedTextChangedListener(
            format = "[000] [000] [000]",
            field = priceToEdit,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    try {
                        if (extractedValue.isNotBlank()) filters.priceTo = extractedValue.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            },
        )
        priceToListener.rightToLeft = true
        binding.priceToEdit.addTextChangedListener(
            priceToListener
        )

        // A section and its divider are hidden when no item has that attribute.
        sizesLayout.isVisible = itemsSizes.isNotEmpty()
        divider2.isVisible = itemsSizes.isNotEmpty()
        sizesLayout.setOnClickListener {
            // Each option is marked checked if it is already in filters.sizes, so the category
            // screen opens with the current selection.
            val data = FilterCategoryScreenData(
                FilterCategory.SIZE,
                itemsSizes.map {
                    FilterCategoryItem(
                        it,
                        filters.sizes.contains(it)
                    )
                }.toTypedArray(),
            )

            val bundle = Bundle()
            bundle.putParcelable("filter_category_data", data)
            val mFiltersCategoryFragment = FiltersCategoryFragment()
            mFiltersCategoryFragment.arguments = bundle
            mainActivity.addFragmentOnTop(mFiltersCategoryFragment)
        }

        colorsLayout.isVisible = itemsColors.isNotEmpty()
        divider3.isVisible = itemsColors.isNotEmpty()
        colorsLayout.setOnClickListener {
            val data = FilterCategoryScreenData(
                FilterCategory.COLOR,
                itemsColors.map { FilterCategoryItem(it, filters.colors.contains(it)) }
                    .toTypedArray(),
            )

            val bundle = Bundle()
            bundle.putParcelable("filter_category_data", data)
            val mFiltersCategoryFragment = FiltersCategoryFragment()
            mFiltersCategoryFragment.arguments = bundle
            mainActivity.addFragmentOnTop(mFiltersCategoryFragment)
        }

        // Unlike sizes and colors, the brand section has no divider to toggle.
        brandLayout.isVisible = itemsBrands.isNotEmpty()
        brandLayout.setOnClickListener {
            val data = FilterCategoryScreenData(
                FilterCategory.BRAND,
                itemsBrands.map { FilterCategoryItem(it, filters.brands.contains(it)) }
                    .toTypedArray(),
            )

            val bundle = Bundle()
            bundle.putParcelable("filter_category_data", data)
            val mFiltersCategoryFragment = FiltersCategoryFragment()
            mFiltersCategoryFragment.arguments = bundle
            mainActivity.addFragmentOnTop(mFiltersCategoryFragment)
        }

        submitLayout.setOnClickListener {
            applyFilters()
        }
    }

    /**
     * Null data only redraws. Otherwise the checked texts replace the whole array for that
     * category, leaving the other categories alone; for example S checked, M unchecked and L
     * checked give sizes [S, L], shown as "S, L".
     */
    private fun updateFilters(data: FilterCategoryScreenData?) {
        data?.let {
            val checkedCoversBrands = it.items.filter { it.isChecked }
            when (it.category) {
                FilterCategory.SIZE -> {
                    filters.sizes = checkedCoversBrands.map { it.text }.toTypedArray()
                }
                FilterCategory.COLOR -> {
                    filters.colors = checkedCoversBrands.map { it.text }.toTypedArray()
                }
                FilterCategory.BRAND -> {
                    filters.brands = checkedCoversBrands.map { it.text }.toTypedArray()
                }
                else -> {}
            }
        }

        with(binding) {
            sizes.apply {
                isVisible = this@FiltersFragment.filters.sizes.isNotEmpty()
                text = this@FiltersFragment.filters.sizes.joinToString(", ")
            }
            colors.apply {
                isVisible = this@FiltersFragment.filters.colors.isNotEmpty()
                text = this@FiltersFragment.filters.colors.joinToString(", ")
            }

            brands.apply {
                isVisible = this@FiltersFragment.filters.brands.isNotEmpty()
                text = this@FiltersFragment.filters.brands.joinToString(", ")
            }

            //region цена
            priceFromEdit.setText(filters.priceFrom.toString())
            // Both price fields are rewritten from filters on every call, and the text passes back
            // through the mask listeners, which store the same values again.
            priceToEdit.setText(filters.priceTo.toString())
            //endregion
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate restore the user's unsaved edits after recreation.
        outState.putParcelable(FILTERS_KEY, filters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi runs first so the mask listeners are attached before updateFilters writes the
        // initial price text.
        initUi(binding)
        updateFilters(null)
    }

    companion object {
        /**
         * FILTERS_KEY serves as the argument key, the saved-state key, and the result request and
         * bundle key.
         */
        const val FILTERS_KEY = "filters_key"
        const val ITEMS_KEY = "items_key"

    }
}
