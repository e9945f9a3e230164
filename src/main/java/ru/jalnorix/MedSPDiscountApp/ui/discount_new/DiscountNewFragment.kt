/*
 * Builds the home screen: discount card, promotions, stories, a quick menu of active orders and
 * shops, shops by city, new goods and goods of the day. The fragment asks DiscountNewPresenter to
 * load data, and the presenter calls back through DiscountNewView (setDiscount, setQuickMenu,
 * onGetMagazines and others) to fill adapters and show content. Clicks in the adapters come back
 * through listener interfaces and open dialogs or push fragments through MainActivity. Result data
 * from the stories screen is parsed into a LinkParserResult and sent to the presenter or to a
 * screen here. setDiscount fills actionsShopsRes, which later card, promotion and quick-menu calls
 * read.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentDiscountNewBinding
import ru.jalnorix.MedSPDiscountApp.dto.Magazine
import ru.jalnorix.MedSPDiscountApp.dto.MagazineCollection
import ru.jalnorix.MedSPDiscountApp.dto.PushLogsResItem
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList
import ru.jalnorix.MedSPDiscountApp.dto.action.Action
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.Card
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.CardsRes
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.CorpCard
import ru.jalnorix.MedSPDiscountApp.dto.item.Item
import ru.jalnorix.MedSPDiscountApp.dto.stories.Story
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV
import ru.jalnorix.MedSPDiscountApp.repository.network.YandexMetricaManager
import ru.jalnorix.MedSPDiscountApp.ui.action_details.ActionBottomDialogFragment
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationFragment
import ru.jalnorix.MedSPDiscountApp.ui.catalog.CatalogFragment
import ru.jalnorix.MedSPDiscountApp.ui.discount_details.CorpDiscountBottomDialogFragment
import ru.jalnorix.MedSPDiscountApp.ui.discount_details.DiscountBottomDialogFragment
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters.ActionsNewAdapter
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters.ItemsAdapter
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters.MagazinesAdapter
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters.QuickActionAdapter
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters.StoriesAdapter
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.model.DiscountScreenData
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.result_contracts.StoryActivityContract
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.DrawListFragment
import ru.jalnorix.MedSPDiscountApp.ui.install_app.InstallAppFragment
import ru.jalnorix.MedSPDiscountApp.ui.item.ItemFragment
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity
import ru.jalnorix.MedSPDiscountApp.ui.order.OrderFragment
import ru.jalnorix.MedSPDiscountApp.ui.order_list.OrderListFragment
import ru.jalnorix.MedSPDiscountApp.ui.shop_details.ShopDetailsFragment
import ru.jalnorix.MedSPDiscountApp.ui.shop_in_region.ShopInRegionsFragment
import ru.jalnorix.MedSPDiscountApp.ui.showcase.ShowcaseFragment
import ru.jalnorix.MedSPDiscountApp.utils.extensions.openBrowser
import ru.jalnorix.MedSPDiscountApp.utils.link.model.LinkParserResult

class DiscountNewFragment : Fragment(), DiscountNewView,
    ActionsNewAdapter.OnActionItemClickListener, QuickActionAdapter.OnQuickItemClickListener {
    private lateinit var binding: FragmentDiscountNewBinding
    /**
     * Registered in a property initializer so that it exists before the fragment is created, which
     * registerForActivityResult requires. The result can be null, for example when the stories
     * screen closes without one, and then nothing happens.
     */
    private val storyActivityLauncher = registerForActivityResult(StoryActivityContract()) {
    it?.let { parserResult ->
        it.viewedStoryId?.let(storiesAdapter::markStoryShowed)
        // Picks where to go from the link parsed on the stories screen. Item and subcategory links
        // need data loaded first, so they go through the presenter. Search, web and catalog links
        // open directly.
        when (parserResult.parserResult) {

            is LinkParserResult.OpenItemScreen -> {
                // The presenter loads the item and calls back into the view to open it.
                discountNewPresenter.getItem(
                    parserResult.parserResult.art,
                    parserResult.parserResult.cloth,
                    parserResult.parserResult.color,
                )
            }

            is LinkParserResult.OpenShowcaseScreenWithCatalog -> {
                // The presenter loads the subcategory items before any screen opens.
                discountNewPresenter.getSubcategoryItems(
                    parserResult.parserResult.category,
                    parserResult.parserResult.subcategory,
                )
            }

            is LinkParserResult.OpenShowcaseScreenWithSearch -> openSearchResultScreen(
                query = parserResult.parserResult.search
            )

            is LinkParserResult.OpenWebScreen -> requireActivity().openBrowser(
                parserResult.parserResult.link
            )

            is LinkParserResult.OpenScreenSubCatalog -> showCatalog(category = parserResult.parserResult.category)
            is LinkParserResult.OpenScreenCatalog -> showCatalog(category = "")
            // No link was parsed, so only the viewed-story mark above applies.
            null -> Unit
            else -> Unit
        }
    }
}
    /**
     * Created in onCreate, which runs before onCreateView makes its first calls to it.
     */
    private lateinit var discountNewPresenter: DiscountNewPresenter
    /**
     * These nullable adapters are created in onCreateView, and the presenter callbacks fill them
     * with data.
     */
    private var magazinesAdapter: MagazinesAdapter? = null
    private var inAppOnlyAdapter: ItemsAdapter? = null
    private var newGoodsAdapter: ItemsAdapter? = null
    /**
     * Subscription to MainActivity's push-log stream. It is replaced on each new subscribe and
     * disposed in onDestroyView.
     */
    private var pushLogsDisposable: Disposable? = null
    private val storiesAdapter = StoriesAdapter(onClick = ::openStory)
    /**
     * Holds promotions, the shop collection and the card data from the last setDiscount. The click
     * handlers and setQuickMenu read it later with non-null assertions, so setDiscount has to run
     * before them.
     */
    private var actionsShopsRes: Triple<List<Action>?, MagazineCollection?, CardsRes>? = null
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (requireActivity() as? MainActivity)?.disableBackButton()
        // The binding is inflated anew on each onCreateView, and every listener below is attached
        // to this new instance.
        binding = FragmentDiscountNewBinding.inflate(inflater, container, false)

        (activity as? MainActivity)?.setLabelOnlineShop(
            "",
            getString(R.string.medical_service)
        )
        // Click on a city in the shops list. The shops in the collection are filtered to that
        // city. Exactly one match opens that shop's details. Zero or several matches open the
        // region list for the city, so a city with 3 shops opens ShopInRegionsFragment.
        magazinesAdapter = MagazinesAdapter { magazine, city ->
            val magazinesInCity = ArrayList<Magazine>()
            for (mag in magazine.magazines) {
                if (mag.city == city.city) {
                    magazinesInCity.add(mag)
                }
            }

            val magazineBundle = Bundle()
            val params = JSONObject()
            if (magazinesInCity.size == 1) {
                magazineBundle.putSerializable("SHOP", magazinesInCity[0])
                val fragment = ShopDetailsFragment()
                fragment.arguments = magazineBundle

                params.put("magazine", magazinesInCity[0].title)
                YandexMetricaManager.getInstance(requireContext())
                    .reportEvent("magazineShow", params)
                (requireActivity() as MainActivity).addFragmentOnTop(fragment)
            } else {
                magazineBundle.putString("CITY", city.city)
                val fragment = ShopInRegionsFragment()
                fragment.arguments = magazineBundle

                params.put("city", city.city)
                YandexMetricaManager.getInstance(requireContext())
                    .reportEvent("magazinesShow", params)
                (requireActivity() as MainActivity).addFragmentOnTop(fragment)
            }
        }

        // Goods of the day. The analytics event is sent only for a non-null item, but the item is
        // passed to the presenter whether or not it is null.
        inAppOnlyAdapter = ItemsAdapter {
            it?.let {
                val params = JSONObject()
                params.put("art", it.art)
                params.put("uniqId", it.uniqId)
                params.put("userId", LoginKV.getUserID(context))
                YandexMetricaManager.getInstance(requireContext())
                    .reportEvent("goodOfDayShow", params)
            }
            discountNewPresenter.loadItemWithCatalogHistory(it)
        }
        // New goods. The handling matches the goods-of-day adapter but reports the event
        // "newGoodShow".
        newGoodsAdapter = ItemsAdapter {
            it?.let {
                val params = JSONObject()
                params.put("art", it.art)
                params.put("uniqId", it.uniqId)
                params.put("userId", LoginKV.getUserID(context))
                YandexMetricaManager.getInstance(requireContext())
                    .reportEvent("newGoodShow", params)
            }
            discountNewPresenter.loadItemWithCatalogHistory(it)

        }
        // The swipe spinner is turned off at once, because refreshData shows the screen's own
        // progress view until setDiscount hides it.
        binding.srlDiscount.setOnRefreshListener {
            refreshData()
            binding.srlDiscount.isRefreshing = false
        }

        binding.magazinesRecycler.adapter = magazinesAdapter
        binding.newGoodsRecycler.adapter = newGoodsAdapter
        binding.inAppOnlyRecycler.adapter = inAppOnlyAdapter
        binding.storiesRecyclerView.adapter = storiesAdapter

        // The same touch handler is used on every horizontal list below. During ACTION_MOVE it
        // disables the SwipeRefreshLayout, so a drag inside the list does not also start a
        // pull-to-refresh. Any other action, such as DOWN, UP or CANCEL, turns it back on. The
        // event is forwarded to the list itself, and returning true marks it as handled.
        binding.newGoodsRecycler.setOnTouchListener { view, motionEvent ->
            val action = motionEvent.action
            binding.srlDiscount.isEnabled = action != MotionEvent.ACTION_MOVE
            view.onTouchEvent(motionEvent)
            true
        }


        binding.inAppOnlyRecycler.setOnTouchListener { view, motionEvent ->
            val action = motionEvent.action
            binding.srlDiscount.isEnabled = action != MotionEvent.ACTION_MOVE
            view.onTouchEvent(motionEvent)
            true
        }

        binding.magazinesRecycler.setOnTouchListener { view, motionEvent ->
            val action = motionEvent.action
            binding.srlDiscount.isEnabled = action != MotionEvent.ACTION_MOVE
            view.onTouchEvent(motionEvent)
            true
        }

        binding.storiesRecyclerView.setOnTouchListener { view, motionEvent ->
            val action = motionEvent.action
            binding.srlDiscount.isEnabled = action != MotionEvent.ACTION_MOVE
            view.onTouchEvent(motionEvent)
            true
        }

        binding.quickActionRecyclerView.setOnTouchListener { view, motionEvent ->
            val action = motionEvent.action
            binding.srlDiscount.isEnabled = action != MotionEvent.ACTION_MOVE
            view.onTouchEvent(motionEvent)
            true
        }

        binding.actionsRecyclerView.setOnTouchListener { view, motionEvent ->
            val action = motionEvent.action
            binding.srlDiscount.isEnabled = action != MotionEvent.ACTION_MOVE
            view.onTouchEvent(motionEvent)
            true
        }

        // The analytics event is reported before the presenter opens the receipt registration.
        binding.receipt.setOnClickListener {
            YandexMetricaManager.getInstance(requireContext())
                .reportEvent("invoiceRegisterShow")
            discountNewPresenter.openReceiptRegister()
        }

        binding.telegram.setOnClickListener {
            discountNewPresenter.openTelegram()
        }

        binding.vk.setOnClickListener {
            discountNewPresenter.openVk()
        }

        // The content stays hidden behind the progress view until setDiscount reverses these two
        // visibilities.
        binding.discountProgressBar.root.visibility = View.VISIBLE
        binding.discountMainView.visibility = View.GONE

        discountNewPresenter.loadDiscount()

        // The unread badge is only tracked when the host is MainActivity.
        val mainActivity = (activity as? MainActivity)
        if (mainActivity != null) {
            mainActivity.setLabelImageVisible(true)
            mainActivity.onPushLogsLoaded.subscribe(object :
                Observer<List<PushLogsResItem>> {
                override fun onSubscribe(d: Disposable) {
                    // Disposing the previous subscription first keeps a recreated view from adding
                    // a second live observer.
                    pushLogsDisposable?.dispose()
                    pushLogsDisposable = d
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // On a stream error the badge is reset to zero, not left at a stale value.
                    mainActivity.setUnreadMessagesCount(0)
                }

                override fun onComplete() {}
                // Counts the push logs whose read flag is 0. For example, flags [0, 1, 0] give 2,
                // and an empty list gives 0.
                override fun onNext(pushLogsResItems: List<PushLogsResItem>) {
                    var cntUnread = 0
                    if (pushLogsResItems.isNotEmpty()) {
                        for (i in pushLogsResItems) {
                            if (i.read == 0) {
                                cntUnread++
                            }
                        }
                    }
                    mainActivity.setUnreadMessagesCount(cntUnread)
                }
            })
        }

        // These three loads run alongside loadDiscount. Each fills its own list through a separate
        // view callback.
        discountNewPresenter.loadMagazines()
        discountNewPresenter.loadGoodsOfDay()
        discountNewPresenter.loadNewGoods()
        return binding.root
    }

    /**
     * isAdded is checked because requireActivity throws when the fragment is detached, and
     * presenter callbacks can arrive after that.
     */
    private fun openAuthenticationFragment() {
        if (isAdded) {
            val fragment = AuthenticationFragment()
            fragment.show(requireActivity().supportFragmentManager, fragment.javaClass.name)
        } else {
            Log.e("AuthenticationFragment", "Ошибка открытия AuthenticationFragment isAdded = false")
        }
    }

    /**
     * Opens only the first story whose viewed field is null or empty. If every story has been
     * viewed, nothing opens.
     */
    private fun openFirstUnreadStory(stories: List<Story>) {
        for (story in stories) {
            if (story.viewed.isNullOrEmpty()) {
                openStory(story)
                break
            }
        }
    }

    private fun openInstallAppDialog(url: String) {
        val fragment = InstallAppFragment().newInstance(url)
        fragment.show(requireActivity().supportFragmentManager, fragment.javaClass.name)
    }

    private fun openSearchResultScreen(query: String) {
        val bundle = Bundle()
        bundle.putString("QUERY", query)
        bundle.putString("LABEL_PREVIOUS", getString(R.string.back_text))
        bundle.putString("LABEL_CURRENT", getString(R.string.search_result))

        val fragment = ShowcaseFragment()
        fragment.arguments = bundle
        (activity as? MainActivity)?.addFragmentOnTop(fragment)
    }

    /**
     * Reports the story view with the user id before launching the stories screen. The result
     * comes back to storyActivityLauncher.
     */
    private fun openStory(story: Story) {
        val data = org.json.JSONObject()
        data.put("story",story.title)
        data.put("userId", LoginKV.getUserID(context))
        val eventName = "storyView"
        YandexMetricaManager.getInstance(requireContext()).reportEvent(eventName, data)

        storyActivityLauncher.launch(story)
    }

    /**
     * When signed in, this also reloads push messages, so the unread badge refreshes along with
     * the screen data.
     */
    private fun refreshData() {
        binding.discountProgressBar.root.visibility = View.VISIBLE
        binding.discountMainView.visibility = View.GONE
        if (MainActivity.isSignedIn()) {
            (activity as? MainActivity)?.loadPushMessagesData()
        }
        discountNewPresenter.refreshData()
    }

    override fun onCardClickUnsigned() {
        openAuthenticationFragment()
    }

    /**
     * Shows the promotion details sheet with the user's personal card and reports the promotion's
     * name, description and discount to analytics. The sheet is shown only while an activity is
     * attached.
     */
    private fun showActionDetails(action: Action, card: Card?) {
        val fragment = ActionBottomDialogFragment.newInstance(action, card)

        val data = org.json.JSONObject()
        data.put("action", action.name)
        data.put("description", action.description)
        data.put("discount", action.discount)
        val eventName = "actionCardShow"
        YandexMetricaManager.getInstance(requireContext()).reportEvent(eventName, data)


        activity?.let {
            fragment.show(it.supportFragmentManager, "ActionBottomDialogFragment")
        }
    }

    /**
     * Moves to the catalog tab and clears the back stack before checking the category. An empty
     * category, as sent for OpenScreenCatalog, therefore stops at the catalog root. A non-empty
     * one also opens CatalogFragment for that category.
     */
    private fun showCatalog(category: String) {
        val fragmentContext = requireActivity() as? MainActivity
        fragmentContext?.let {
            it.checkBottomMenuItem(R.id.bottom_menu_item_catalog)
            it.clearBackStack()
            it.showMessages(false)
            if (category.isEmpty()) return
            val fragment = CatalogFragment()
            fragment.arguments = bundleOf(
                "CAT_LINK" to category,
                "SHOW_NEXT_SCREEN" to true
            )
            it.openFragment(fragment)
        }
    }

    /**
     * Shows a sheet for each card present in the pair. If both are non-null, both sheets are
     * shown. A null pair shows nothing.
     */
    private fun showDiscountDetails(card: Pair<Card?, CorpCard?>?) {
        card?.let {
            it.first?.let { discountCard ->
                val fragment = DiscountBottomDialogFragment.newInstance(discountCard)
                activity?.let {
                    fragment.show(it.supportFragmentManager, "DiscountBottomDialogFragment")
                }
            }
            it.second?.let { corpCard ->
                val fragment = CorpDiscountBottomDialogFragment.newInstance(corpCard)
                activity?.let {
                    fragment.show(
                        it.supportFragmentManager, "CorpDiscountBottomDialogFragment"
                    )
                }
            }
        }
    }

    override fun onActiveOrderClick(orderId: String) {
        val fragment = OrderFragment.newInstance(orderId)
        (activity as? MainActivity)?.addFragmentOnTop(fragment)
    }

    override fun openShowcaseScreen(shopCat: ShopCat) {
        val bundle = Bundle()
        bundle.putString("ID", shopCat.id)
        bundle.putString("LABEL_CURRENT", shopCat.name)
        bundle.putString("LABEL_PREVIOUS", getString(R.string.back_text))
        val fragment = ShowcaseFragment()
        fragment.arguments = bundle
        (activity as? MainActivity)?.addFragmentOnTop(fragment)
    }

    override fun onClickMagazines() {
        discountNewPresenter.openShopRegions()
    }

    /**
     * Signed-in users get the draw list, and other users get the sign-in dialog.
     */
    override fun onClickDrawBanner() {
        val drawSubscriptionFragment = if (MainActivity.isSignedIn()) DrawListFragment() else AuthenticationFragment()
        drawSubscriptionFragment.show(requireActivity().supportFragmentManager, drawSubscriptionFragment.javaClass.name)
    }

    override fun onCardClick(cardData: Pair<Card?, CorpCard?>?) {
        showDiscountDetails(cardData)
    }

    /**
     * The card comes from the data stored by setDiscount.
     */
    override fun onItemClick(action: Action?) {
        action?.let {
            showActionDetails(it, actionsShopsRes!!.third.card)
        }
    }

    /**
     * Called by the presenter when the main data is ready. It swaps the progress view for the
     * content and stores the results for later clicks. It also rebuilds the promotions adapter
     * when promotions are present.
     */
    override fun setDiscount(res: DiscountScreenData) {
        binding.discountMainView.visibility = View.VISIBLE
        binding.discountProgressBar.root.visibility = View.GONE
        actionsShopsRes = Triple(res.actionsRes, res.magazineCollection, res.discountCards)
        if (actionsShopsRes?.first != null) {
            val adapter = ActionsNewAdapter(this)
            binding.actionsRecyclerView.adapter = adapter
            adapter.setActions(actionsShopsRes!!.first!!)
        }
        // The link is read once here, and the click listener keeps that value until the next
        // setDiscount.
        val referalLink = actionsShopsRes?.third?.corpCard?.referalLink ?: ""
        binding.installApp.setOnClickListener {
            openInstallAppDialog(referalLink)
        }

        (activity as? MainActivity)?.let { mainActivity ->
            if (!mainActivity.firstUnreadStoryWasShown && MainActivity.isSignedIn()) {
                openFirstUnreadStory(res.storiesResponse.stories.orEmpty())
                (activity as? MainActivity)?.firstUnreadStoryWasShown = true
            }
        }

        storiesAdapter.setData(res.storiesResponse.stories.orEmpty())
        // Scrolls back to the first story after new data, but only when there is at least one
        // story.
        if (storiesAdapter.itemCount != 0) {
            binding.storiesRecyclerView.scrollToPosition(0)
        }

        binding.version.text = getString(R.string.version, "2.7.1")
        // Chooses the card-label action. Signed-out users go to sign-in. Signed-in users with a
        // corporate card whose use is true get the corporate card sheet. Everyone else gets the
        // personal card sheet. The lambdas read actionsShopsRes when clicked, so they use the
        // latest stored cards.
        if (!MainActivity.isSignedIn()) {
            (requireActivity() as MainActivity).setOnClickListenerCardLabel {
                onCardClickUnsigned()
            }
        } else {
            if (actionsShopsRes!!.third.corpCard?.use == true) {
                (requireActivity() as MainActivity).setOnClickListenerCardLabel {
                    onCardClick(Pair(null, actionsShopsRes!!.third.corpCard))
                }
            } else {
                (requireActivity() as MainActivity).setOnClickListenerCardLabel {
                    onCardClick(Pair(actionsShopsRes!!.third.card, null))
                }
            }
        }
    }

    override fun onOrderListClick() {
        (activity as? MainActivity)?.checkBottomMenuItem(R.id.bottom_menu_item_personal_account)
        (activity as? MainActivity)?.clearBackStack()
        (activity as? MainActivity)?.showMessages(false)
        (activity as? MainActivity)?.addFragmentOnTop(OrderListFragment())
    }

    /**
     * Builds the mixed list for the quick menu in order: orders with a status id below 1015, then
     * the orders object if the list is non-empty, then the shop collection, and last the
     * "DrawBanner" marker string. For example, statuses 1000, 1015 and 1020 keep only the first
     * order. The shop collection comes from actionsShopsRes, so setDiscount must have run. With no
     * context the adapter is null and nothing is shown.
     */
    override fun setQuickMenu(res: DiscountScreenData) {
        val items = ArrayList<Any>()
        val adapter = context?.let {
            QuickActionAdapter(it, this)
        }
        binding.quickActionRecyclerView.adapter = adapter
        if (res.orders.result == true) {
            res.orders.orders!!.forEach {
                if (it.status.id!! < 1015) {
                    items.add(it)
                }
            }
            if (res.orders.orders!!.isNotEmpty()) {
                items.add(res.orders)
            }
        }
        if (actionsShopsRes!!.second != null) {
            actionsShopsRes!!.second?.let { items.add(it) }
        }
        // Маркер баннера розыгрыша
        items.add("DrawBanner")
        adapter?.setQuickAction(items)
    }

    override fun onGetMagazines(magazineCollection: MagazineCollection) {
        magazinesAdapter?.setItems(magazineCollection)
    }

    override fun onGetInAppOnly(items: List<Item>) {
        inAppOnlyAdapter?.setItemList(items)
    }

    override fun onNewGoods(items: List<Item>?) {
        newGoodsAdapter?.setItemList(items)
    }

    override fun openItemScreen(item: Item) {
        val bundle = Bundle()
        bundle.putParcelable("ITEM", item)
        bundle.putString("LABEL_PREVIOUS", requireContext().getString(R.string.back_text))
        val fragment = ItemFragment()
        fragment.arguments = bundle
        (activity as? MainActivity)?.addFragmentOnTop(fragment)
    }

    /**
     * Opens the catalog with the item and its showcase history only when both showcaseItems and
     * shopCat are non-null. Otherwise it does nothing. The thesaurus is passed as a Gson JSON
     * string, not as an object.
     */
    override fun showItemWithCatalogHistory(
        item: Item,
        showcaseItems: List<Item>?,
        shopCat: ShopCat?,
        thesaurusList: ThesaurusList?
    ) {
        if (showcaseItems != null && shopCat != null) {
            val fragContext = requireActivity() as? MainActivity
            fragContext?.let {
                it.checkBottomMenuItem(R.id.bottom_menu_item_catalog)
                it.clearBackStack()
                it.showMessages(false)
                val fragment = CatalogFragment()
                fragment.arguments = bundleOf(
                    "SHOWCASE_ITEMS" to showcaseItems,
                    "SHOP_CAT" to shopCat,
                    "THESAURUS_LIST" to Gson().toJson(thesaurusList),
                    "SHOW_NEXT_SCREEN" to true,
                    "ITEM" to item
                )
                it.openFragment(fragment)
            }
        }
    }

    /**
     * Each time the screen becomes visible it shows the card label and, for signed-in users,
     * reloads push messages for the badge.
     */
    override fun onResume() {
        super.onResume()
        val mainActivity = requireActivity() as MainActivity
        mainActivity.showMessages(false)
        mainActivity.setVisibilityCardLabel(true)
        if (MainActivity.isSignedIn()) {
            (activity as? MainActivity)?.loadPushMessagesData()
        }
    }

    /**
     * Hides the card label and label image that this screen shows, so other screens do not inherit
     * them.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as MainActivity).showMessages(false)
        (requireActivity() as MainActivity).setVisibilityCardLabel(false)
        (activity as? MainActivity)?.setLabelImageVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        discountNewPresenter = DiscountNewPresenter(activity, this)
    }

    /**
     * Both subscriptions are disposed before super, so results that arrive later do not touch a
     * binding whose view is gone.
     */
    override fun onDestroyView() {
        discountNewPresenter.clearDisposable()
        pushLogsDisposable?.dispose()
        pushLogsDisposable = null
        super.onDestroyView()
    }

    override fun onItemClickUnsigned() {
        openAuthenticationFragment()
    }
}
