/*
 * Shows a list of order items in a bottom sheet and, when one is tapped, opens that item in the
 * catalog screen. The items come from the fragment arguments, which newInstance fills, and go to
 * OrderItemsAdapterAdapter. A tap asks OrderItemsViewModel to load the item with its catalog
 * context. The observer on itemResult switches between a progress view and the content. On success
 * the loaded data goes to showItemWithCatalogHistory, which clears the back stack and opens a
 * CatalogFragment, and the sheet is dismissed. On failure a toast is shown and the sheet stays
 * open.
 */
package ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentOrderItemsBinding
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList
import ru.jalnorix.MedSPDiscountApp.dto.item.Item
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrderItem
import ru.jalnorix.MedSPDiscountApp.ui.catalog.CatalogFragment
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.adapter.OrderItemsAdapterAdapter
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity
import ru.jalnorix.MedSPDiscountApp.ui.order_items.OrderItemsViewModel
import ru.jalnorix.MedSPDiscountApp.utils.extensions.dpToPx
import ru.jalnorix.MedSPDiscountApp.utils.network.Resource

class OrderItemsFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentOrderItemsBinding

    private val viewModel by lazy {
        ViewModelProvider(this)[OrderItemsViewModel::class.java]
    }

    /**
     * Throws if the arguments hold no list under "list", so the fragment must be built through
     * newInstance.
     */
    private val items: ArrayList<NewOrderItem> by lazy {
        (if (Build.VERSION.SDK_INT >= 33)
            arguments?.getParcelableArrayList(
                "list",
                NewOrderItem::class.java
            )
        else
            arguments?.getParcelableArrayList<NewOrderItem>("list"))
            ?: throw IllegalStateException("History items was not set")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.setCanceledOnTouchOutside(false)
        binding = FragmentOrderItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The content height is the display height less 32.dpToPx(), and it is applied again on
        // each resume.
        val lp = binding.llContent.layoutParams
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        lp.height = displayMetrics.heightPixels - 32.dpToPx()
        binding.llContent.layoutParams = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(binding)
        initObservers(binding)
    }

    private fun initObservers(binding: FragmentOrderItemsBinding) {
        // Observed with viewLifecycleOwner, so updates stop once the sheet's view is destroyed.
        viewModel.itemResult.observe(viewLifecycleOwner) {
            // While loading, the content is INVISIBLE rather than GONE, so it keeps its space in
            // the layout while the progress view shows. Every other state hides the progress view.
            binding.llContent.visibility = if (it is Resource.Loading) View.INVISIBLE else View.VISIBLE
            binding.itemProgressBar.root.visibility =
                if (it is Resource.Loading) View.VISIBLE else View.GONE

            if (it is Resource.Success) {
                val data = it.data
                showItemWithCatalogHistory(
                    data.item,
                    data.showcaseItems,
                    data.shopCat,
                    data.thesaurusList
                )
                // The sheet is dismissed on every success, even when showItemWithCatalogHistory
                // skips navigation because showcaseItems or shopCat is null.
                dialog?.dismiss()
            }
            // A failure with no message falls back to the generic error string.
            if (it is Resource.Failure)
                Toast.makeText(
                    requireContext(),
                    it.message ?: getString(R.string.error),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    private fun initUi(binding: FragmentOrderItemsBinding) {
        binding.recyclerView.adapter = OrderItemsAdapterAdapter(
            items,
            clickListener = { orderItem ->
                viewModel.loadItemWithCatalogHistory(orderItem)
            }
        )
    }


    private fun showItemWithCatalogHistory(
        item: Item?,
        showcaseItems: List<Item>?,
        shopCat: ShopCat?,
        thesaurusList: ThesaurusList?
    ) {
        // Navigation happens only when both showcaseItems and shopCat are non-null and the host is
        // MainActivity; otherwise the call does nothing. item and thesaurusList are passed on even
        // if null.
        showcaseItems?.let { shopCat?.let {
            (requireActivity() as? MainActivity)?.apply {

                checkBottomMenuItem(R.id.bottom_menu_item_catalog)

                clearBackStack()
                showMessages(false)
                openFragment(
                    CatalogFragment().apply {
                        arguments = bundleOf(
                            "SHOWCASE_ITEMS" to showcaseItems,
                            "SHOP_CAT" to shopCat,
                            "THESAURUS_LIST" to Gson().toJson(thesaurusList),
                            "SHOW_NEXT_SCREEN" to true,
                            "ITEM" to item
                        )
                    }
                )
            }
        }}
    }

    companion object {
        fun newInstance(list: List<NewOrderItem>): OrderItemsFragment =
            OrderItemsFragment().apply {
                // Must use the same "list" key that the items property reads.
                arguments = bundleOf("list" to list)
            }
    }
}
