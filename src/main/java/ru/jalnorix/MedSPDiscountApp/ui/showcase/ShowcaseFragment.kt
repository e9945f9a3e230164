/*
 * Shows a grid of shop items that ShowcasePresenter loads by ID or search query, with the
 * presenter calling back through the ShowcaseView methods. onCreate builds the presenter and
 * listens for filter results under "filters_key", so filters returned from FiltersFragment rerun
 * filtering. onCreateView sets up the views, then does one of three things: opens a stored item,
 * loads items, or redisplays the filtered list. The MainActivity filter button is wired in
 * setShowcaseItems, and onPause/onResume toggle the filter controls.
 */
package ru.jalnorix.MedSPDiscountApp.ui.showcase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.dto.item.Item
import ru.jalnorix.MedSPDiscountApp.ui.filters.FiltersFragment
import ru.jalnorix.MedSPDiscountApp.ui.filters.model.Filters
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity
import ru.jalnorix.MedSPDiscountApp.ui.showcase.adapters.ShowcaseAdapter
import ru.jalnorix.MedSPDiscountApp.utils.device.DeviceUtil

class ShowcaseFragment : Fragment(), ShowcaseView {
    private lateinit var adapter: ShowcaseAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var nothingFoundText: TextView
    private lateinit var showcasePresenter: ShowcasePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created here rather than in onCreateView, so it outlives view
        // recreation. Its filters and item lists are still there when the view is rebuilt, which
        // the branches below rely on.
        showcasePresenter = ShowcasePresenter(requireActivity(), this)
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "filters_key",
            this
        ) { _: String?, bundle: Bundle ->
            val filters = bundle.getParcelable<Filters>("filters_key")
            // A result without filters is ignored. Otherwise the spinner stays up and the grid
            // stays hidden until the presenter calls back with results.
            if (filters != null) {
                progressBar.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                showcasePresenter.filterItems(filters)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as MainActivity).enableBackButton()

        val view = inflater.inflate(R.layout.fragment_showcase, container, false)
        recyclerView = view.findViewById(R.id.showcaseRecycler)
        progressBar = view.findViewById(R.id.showcaseProgressBar)
        nothingFoundText = view.findViewById(R.id.foundNothing)

        val prevlabel = arguments?.getString("LABEL_PREVIOUS")
        val currentlabel = arguments?.getString("LABEL_CURRENT")
        val activity = activity as? MainActivity
        activity?.setLabelOnlineShop(prevlabel, currentlabel)

        // Uses three columns on tablets and two on other devices.
        recyclerView.layoutManager = GridLayoutManager(
            requireActivity(),
            if (DeviceUtil.isTablet(requireActivity())) 3 else 2
        )

        adapter = ShowcaseAdapter(object : ShowcaseAdapter.OnShowcaseItemClickListener {
            override fun onItemClick(showcaseItem: Item) {
                showcasePresenter.openShowcaseItem(showcaseItem, currentlabel)
            }
        })
        recyclerView.adapter = adapter
        progressBar.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE

        val id = arguments?.getString("ID")
        val query = arguments?.getString("QUERY")

        // This flag works only once because it is cleared in the arguments below. When the view is
        // recreated, the fragment then loads normally instead of reopening the stored item.
        if (arguments?.getBoolean("SHOW_NEXT_SCREEN", false) == true) {
            val items = arguments?.getParcelableArrayList<Item>("SHOWCASE_ITEMS")
            val item = arguments?.getParcelable<Item>(ITEM)

            arguments?.putBoolean("SHOW_NEXT_SCREEN", false)

            if (items != null) {
                // The list is handed over before the item opens. The item is passed on even if
                // nothing was stored under ITEM.
                showcasePresenter.prepareShowCaseItems(items)
            }
            showcasePresenter.openShowcaseItem(item, currentlabel)
        } else {
            // With no filters set, items are fetched by ID first, else by query. If neither
            // argument exists, nothing loads and the spinner stays visible.
            if (showcasePresenter.isFiltersEmpty()) {
                if (id != null) {
                    showcasePresenter.loadShowcaseItems("ID", id)
                } else if (query != null) {
                    showcasePresenter.loadShowcaseItems("QUERY", query)
                }
            } else {
                // With filters already set, the presenter's filtered list is reused instead of
                // reloading. An empty result shows the nothing-found text.
                if (showcasePresenter.filteredShowcaseItems.isNotEmpty()) {
                    setShowcaseItems(showcasePresenter.filteredShowcaseItems)
                } else {
                    setFoundNothingTextVisible(true)
                    progressBar.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            }
        }

        return view
    }

    /**
     * Subscriptions are dropped and the adapter's players are released while the view still
     * exists. Null player entries are skipped.
     */
    override fun onDestroyView() {
        showcasePresenter.clearDisposable()
        for (player in adapter.getExoPlayerList()) {
            if (player != null) {
                player.release()
            }
        }
        super.onDestroyView()
    }

    /**
     * Hides the filter controls so the next screen does not keep showing them.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as MainActivity).setFilterActive(false)
        (requireActivity() as MainActivity).filterContainerVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // The filter container returns only after items have loaded. The active indicator is shown
        // only when filters are set.
        if (showcasePresenter.showcaseItems.isNotEmpty()) {
            (requireActivity() as MainActivity).filterContainerVisible(true)
            if (showcasePresenter.isFiltersEmpty().not()) {
                (requireActivity() as MainActivity).setFilterActive(true)
            }
        }
    }

    override fun setFilterActiveIndicatorVisible(isVisible: Boolean) {
        (requireActivity() as MainActivity).setFilterActive(isVisible)
    }

    override fun setFoundNothingTextVisible(isVisible: Boolean) {
        nothingFoundText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * An empty list still shows the grid, with the nothing-found text over it. The filter button
     * listener is attached only from here, once data exists.
     */
    override fun setShowcaseItems(showcaseItems: List<Item>) {
        adapter.showcaseItems = showcaseItems
        setFoundNothingTextVisible(showcaseItems.isEmpty())
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        val activity = requireActivity() as MainActivity
        activity.setOnFilterButtonClickListener(onFiltersClickListener)
        activity.filterContainerVisible(true)
    }

    /**
     * Opens FiltersFragment with the full item list and the current filters. The chosen filters
     * come back through the listener registered in onCreate.
     */
    private val onFiltersClickListener = View.OnClickListener { v: View? ->
        val activity = requireActivity()
        // Clicks before any items are loaded do nothing.
        if (showcasePresenter.showcaseItems.isNotEmpty() && activity is MainActivity) {
            val args = Bundle()
            args.putParcelableArray("items_key", showcasePresenter.showcaseItems.toTypedArray())
            args.putParcelable("filters_key",showcasePresenter.filters)
            activity.addFragmentOnTop(FiltersFragment().apply {
                arguments = args
            })
        }
    }

    companion object {
        /**
         * Argument key for the item that is opened when SHOW_NEXT_SCREEN is set.
         */
        const val ITEM = "ITEM"
    }
}
