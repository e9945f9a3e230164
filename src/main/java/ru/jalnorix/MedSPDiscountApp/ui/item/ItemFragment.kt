/*
 * Shows one shop product and lets the user add it to the cart. The fragment reads an Item from its
 * arguments and passes it to ItemPresenter, which then drives the screen through the ItemView
 * overrides: initView for the first render, updateItem for price and stock changes, setItemsCount,
 * setArticle and showItemWithCatalogHistory. The top pager mixes videos and images that share one
 * ExoPlayer, and tapping it opens a full-size image pager overlay. The isSizePicked flag controls
 * whether the add button adds to the cart or shows a failure toast. The player is created in
 * onCreateView, paused and resumed with the fragment, and released in onDestroyView.
 */
package ru.jalnorix.MedSPDiscountApp.ui.item

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.rd.PageIndicatorView
import java.io.Serializable
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat
import ru.jalnorix.MedSPDiscountApp.dto.Size
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList
import ru.jalnorix.MedSPDiscountApp.dto.Total
import ru.jalnorix.MedSPDiscountApp.dto.item.Item
import ru.jalnorix.MedSPDiscountApp.repository.kv.OnlineShopKV
import ru.jalnorix.MedSPDiscountApp.repository.network.YandexMetricaManager
import ru.jalnorix.MedSPDiscountApp.ui.arrival_notification.ArrivalNotificationFragment
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationFragment
import ru.jalnorix.MedSPDiscountApp.ui.calculator_size.CalculatorSizeFragment
import ru.jalnorix.MedSPDiscountApp.ui.catalog.CatalogFragment
import ru.jalnorix.MedSPDiscountApp.ui.item.adapters.ItemHdImagePagerAdapter
import ru.jalnorix.MedSPDiscountApp.ui.item.adapters.ItemSdImagePagerAdapter
import ru.jalnorix.MedSPDiscountApp.ui.item.adapters.OtherColorsAdapter
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity
import ru.jalnorix.MedSPDiscountApp.ui.product_availability.ProductAvailabilityFragment
import ru.jalnorix.MedSPDiscountApp.ui.share.ShareFragment
import ru.jalnorix.MedSPDiscountApp.views.CartToastView

@StabilityInferred(parameters = 0)
class ItemFragment: Fragment(), ItemView {

    /**
     * The sd pager shows videos and images in the page; the hd pager fills hdContainer and holds
     * only extendedImages, kept in step with the sd pager by position.
     */
    private lateinit var sdImagesViewPager: ViewPager2
    private lateinit var hdImagesViewPager: ViewPager2

    private lateinit var discount: TextView
    private lateinit var name: TextView
    private lateinit var brand: TextView
    private lateinit var oldPrice: TextView
    private lateinit var price: TextView
    private lateinit var availability: TextView
    private lateinit var clothState: TextView
    private lateinit var colorState: TextView
    private lateinit var description: TextView
    private lateinit var cloth: TextView
    private lateinit var color: TextView

    private lateinit var calcSize: TextView

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SizesAdapter

    private lateinit var addButton: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var itemPresenter: ItemPresenter

    private lateinit var mainView: View

    private lateinit var notifyArrival: Button
    private lateinit var checkAvailability: Button

    private lateinit var pageIndicator: PageIndicatorView

    /**
     * This flag is true when the item has no sizes, or once updateItem has run; until then the add
     * button only shows the failure toast.
     */
    private var isSizePicked = false

    private lateinit var closeHdButton: ImageView
    private lateinit var hdContainer: FrameLayout
    /**
     * A new player is built in each onCreateView and released in onDestroyView, so it must not be
     * used outside the view's lifetime.
     */
    private lateinit var exoPlayer: ExoPlayer

    private lateinit var otherColorsTitle: TextView
    private lateinit var otherColorsRecycler: RecyclerView
    private lateinit var otherColorsAdapter: OtherColorsAdapter

    private lateinit var sdImagesAdapter: ItemSdImagePagerAdapter

    /**
     * This value is required from the arguments in onCreate and is passed with the article to the
     * activity label in setArticle.
     */
    private lateinit var labelPreviousName: String

    /**
     * This uses the deprecated Toast constructor so a custom view can be attached; the toast is
     * centred and short.
     */
    private fun buildToast() : Toast {
        @Suppress("DEPRECATION") return Toast(
            requireContext()
        ).apply {
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_SHORT
        }
    }

    private fun inflateCartToastView() : CartToastView {
        // The layout is inflated with no parent because a toast's view is not attached to the
        // fragment's hierarchy.
        val toastView = layoutInflater.inflate(R.layout.toast_cart_add,null,false)
        val icon : ImageView = toastView.findViewById(R.id.icon)
        val description : TextView = toastView.findViewById(R.id.description)
        return CartToastView(toastView, icon, description)
    }

    /**
     * This toast is shown when the add button is pressed while isSizePicked is false.
     */
    private fun showFailureToast() {
        buildToast().also { toast ->
            inflateCartToastView().also {
                it.setIconResource(R.drawable.ic_cross)
                it.setDescription(R.string.item_cart_add_failure)
                toast.setView(it.getView())
                toast.show()
            }
        }
    }

    private fun loadItem(){
        // Whatever is stored under "ITEM", including null when it is absent, goes straight to the
        // presenter.
        requireArguments().getParcelable<Item>("ITEM").also {
            itemPresenter.loadItem(it)
        }
    }

    /**
     * This callback is registered in onStart and removed in onStop, so the dots follow swipes only
     * while the fragment is started.
     */
    private val sdPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pageIndicator.onPageSelected(position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        (requireActivity() as MainActivity).enableBackButton()
        // The player is created before the views so the sd adapter built in onViewCreated can
        // receive it.
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        inflater.inflate(R.layout.fragment_item, container, false).also { view ->
            view.run {
                sdImagesViewPager = findViewById(R.id.viewPager2)
                hdImagesViewPager = findViewById(R.id.viewPagerHdImages)
                discount = findViewById(R.id.itemDiscount)
                name = findViewById(R.id.itemName)
                brand = findViewById(R.id.itemBrand)
                oldPrice = findViewById(R.id.itemOldPrice)
                price = findViewById(R.id.itemNewPrice)
                calcSize = findViewById(R.id.itemSizeCalculator)
                availability = findViewById(R.id.itemAvailabilityState)
                cloth = findViewById(R.id.itemCloth)
                clothState = findViewById(R.id.itemClothState)
                color = findViewById(R.id.itemColor)
                colorState = findViewById(R.id.itemColorState)
                description = findViewById(R.id.itemDescription)
                recyclerView = findViewById(R.id.sizesRecycler)
                addButton = findViewById(R.id.itemButton)
                progressBar = findViewById(R.id.itemProgressBar)
                mainView = findViewById(R.id.itemMainView)
                notifyArrival = findViewById(R.id.notifyArrival)
                checkAvailability = findViewById(R.id.checkAvailability)
                pageIndicator = findViewById(R.id.imagesPageIndicator)
                closeHdButton = findViewById(R.id.closeHdButton)
                hdContainer = findViewById(R.id.hdContainer)
                otherColorsTitle = findViewById(R.id.otherColorsTitle)
                otherColorsRecycler = findViewById(R.id.otherColorsRecycler)
            }


            // The screen stays on the spinner until initView swaps these two visibilities.
            progressBar.visibility = View.VISIBLE
            mainView.visibility = View.GONE

            // initView uses adapters that are created in onViewCreated, which runs after this
            // method returns.
            loadItem()

            return view
        }

    }

    override fun onDestroyView() {
        // Tearing down runs in this order: presenter subscriptions are dropped, the activity's
        // share button is removed, and then the player is released.
        itemPresenter.clearDisposable()
        (requireActivity() as MainActivity).hideShareButton()
        exoPlayer.release()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes the fragment throw at creation if "LABEL_PREVIOUS" is missing from its
        // arguments.
        labelPreviousName = requireArguments().getString("LABEL_PREVIOUS")!!
        // The presenter gets the activity as its context and this fragment as the ItemView it
        // calls back.
        itemPresenter = ItemPresenter(requireActivity(), this)
    }

    override fun onStart() {
        super.onStart()
        sdImagesViewPager.registerOnPageChangeCallback(sdPageChangeCallback)
        // With an offscreen limit of 2, two pages on each side of the current one stay bound in
        // both pagers.
        sdImagesViewPager.offscreenPageLimit = 2
        hdImagesViewPager.offscreenPageLimit = 2
    }

    override fun onStop() {
        super.onStop()
        sdImagesViewPager.unregisterOnPageChangeCallback(sdPageChangeCallback)
    }

    private fun navigateCalculatorSize(){
        CalculatorSizeFragment().also { modalBottomFragment ->
            modalBottomFragment.show(requireActivity().
            supportFragmentManager,CalculatorSizeFragment::class.java.name)
        }
    }

    /**
     * An empty count, or a call while detached, changes nothing. For example, "3" sets the bucket
     * badge to 3, while "abc" is logged and ignored.
     */
    override fun setItemsCount(count: String) {
        if (count.isNotEmpty() && activity != null) {
            (try { count.toInt() } catch (e: NumberFormatException) {
                e.printStackTrace()
                null
            })?.also { itemsCount ->
                (activity as MainActivity).setBucketCount(itemsCount)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback follows the fragment: it pauses here and resumes in onResume.
        exoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        exoPlayer.play()
    }

    private fun showSuccessToast() {
        buildToast().also { toast ->
            inflateCartToastView().also {
                it.setIconResource(R.drawable.ic_cart3)
                it.setDescription(R.string.item_cart_add_success)
                toast.setView(it.getView())
                toast.show()
            }
        }
    }

    private fun formatPrice(sum: String) : String {
        // Uses the default locale's grouping and decimal marks, e.g. "12345.5" gives "12,345.50"
        // under an English locale. Non-numeric input is returned as is.
        return sum.toDoubleOrNull()?.let { "%,.2f".format(it) } ?: sum
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sd adapter shares the fragment's player, and taps on its pages open the hd overlay
        // through onImageClickListener.
        sdImagesAdapter = ItemSdImagePagerAdapter(onImageClickListener, exoPlayer, sdImagesViewPager)
        sdImagesViewPager.adapter = sdImagesAdapter
        // This second callback controls playback when pages change; it is separate from
        // sdPageChangeCallback, which moves the indicator.
        sdImagesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //проверяю какой тип
                val viewType = sdImagesAdapter.getItemViewType(position)

                // A page of view type 1 pauses a playing player, and a page of view type 2
                // restarts playback from the start. Any other type leaves the player as it is.
                when (viewType) {
                    1 -> {
                        //ставлю на паузу после перехода по страницам
                        if (exoPlayer.isPlaying) {
                            exoPlayer.pause() // Ставим текущее видео на паузу
                        }
                    }

                    2 -> {
                        //Тут кароч проигрывание с нуля
                        exoPlayer.seekTo(0)
                        exoPlayer.play()
                    }
                }
            }
        })

        hdImagesAdapter = ItemHdImagePagerAdapter().also {
            hdImagesViewPager.adapter = it
        }

        // Tapping a sibling colour asks the presenter to load that item together with its catalog
        // history, which ends in showItemWithCatalogHistory.
        otherColorsAdapter = OtherColorsAdapter { item ->
            itemPresenter.loadItemWithCatalogHistory(item)
        }.also { otherColorsRecycler.adapter = it }


    }

    private lateinit var hdImagesAdapter: ItemHdImagePagerAdapter
    /**
     * This method renders the loaded item. It fills both pagers, the share action, prices, cloth
     * and colour, availability, sizes and siblings, then sets the add button's behaviour according
     * to sign-in state.
     */
    override fun initView(item: Item, sizes: List<Size>) {
        // The button label is chosen here, and the click behaviour for the same sign-in check is
        // set further down.
        addButton.text = if (MainActivity.isSignedIn()){
            getString(R.string.item_button_add)
        } else{
            getString(R.string.register_or_sign_in)
        }
        progressBar.visibility = View.GONE
        mainView.visibility = View.VISIBLE
        // Videos are given to the sd adapter before images; the page count below adds the two
        // lists together.
        item.videos?.let { videos ->
            sdImagesAdapter.setVideos(videos)
        }
        item.extendedImages?.let { images ->
            sdImagesAdapter.setImages(images)
        }
        item.extendedImages?.let { images ->
            hdImagesAdapter.setData(images)
        }
        // The dots show only when there is more than one page. For example, 3 images and 1 video
        // give 4 pages and the dots show, while a single image hides them.
        pageIndicator.visibility =
            if ((item.extendedImages?.size ?: 0) + (item.videos?.size ?: 0) > 1) View.VISIBLE else View.GONE
        // The count is the number of images plus the number of videos.
        pageIndicator.setCount((item.extendedImages?.size ?: 0) + (item.videos?.size ?: 0))

        (requireActivity() as MainActivity).showShareButton {
            // The share sheet gets the item's image, its store link and its name, and is shown
            // only while the fragment has an activity.
            activity?.let { context ->
                Bundle().apply {
                    putString("product_image_url", item.image)
                    putString("product_link", "https://www.store.example/shop/${item.link}")
                    putString("product_name", item.name)
                }.also { bundle ->
                    ShareFragment().apply {
                        arguments = bundle
                    }.also {
                        it.show(context.supportFragmentManager, ShareFragment::class.java.name)
                    }

                }
            }
        }


        // Closing the overlay hides it, calls clearScales on the hd adapter, and moves the hd
        // pager to the sd pager's position without animation.
        closeHdButton.setOnClickListener {
            hdContainer.visibility = View.GONE
            hdImagesAdapter.clearScales()
            hdImagesViewPager.setCurrentItem(sdImagesViewPager.currentItem, false)
        }

        // A discount such as "15" shows "15 %" and the regular price struck through. A null, empty
        // or "0" discount hides both views.
        if (!item.discount.isNullOrEmpty() && item.discount != "0" && item.discount!!.isNotEmpty()){
            discount.visibility = View.VISIBLE
            discount.text = "${item.discount} %"

            val customizeOldPrice = "${item.price?.let { formatPrice(it) }} \u20bd"
            val spannableCustomizeOldPrice = SpannableString(customizeOldPrice)
            spannableCustomizeOldPrice.setSpan(StrikethroughSpan(), 0, spannableCustomizeOldPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            oldPrice.text = spannableCustomizeOldPrice
        } else{
            discount.visibility = View.GONE
            oldPrice.visibility = View.GONE
        }

        // When countSum is "0", the discount badge shows countSumText instead, even if no discount
        // was set above.
        if (item.fregatData?.countSum == "0"){
            discount.text = item.fregatData!!.countSumText
            discount.visibility = View.VISIBLE
        }



        // A missing discounted price shows as "0 ₽". Otherwise the price is formatted, e.g. "1990"
        // becomes "1,990.00 ₽" under an English locale.
        price.text = "${item.priceWidthDiscount?.let { formatPrice(it) } ?: "0"} \u20bd"
        name.text = item.name
        brand.text = item.brandName
        availability.text = item.fregatData?.countSumText?:""
        val clothName = item.clothName
        // With a cloth name, the row reads as "<clothId>, <clothName>"; without one, both the
        // label and the value are hidden.
        if (clothName != null){
            clothState.text = "${item.clothId}, ${clothName}"
        } else{
            clothState.visibility = View.GONE
            cloth.visibility = View.GONE
        }
        val colorName = item.colorName
        if (colorName != null){
            colorState.text = colorName
        } else{
            colorState.visibility = View.GONE
            color.visibility = View.GONE

        }
        description.text = item.description

        calcSize.setOnClickListener {
            navigateCalculatorSize()
        }

        var isNotificationButtonVisible: Boolean
        // all returns true for an empty list, so an item without sizes counts as fully available.
        val isAllAvailable = sizes.all { it.isAvailable }

        isNotificationButtonVisible = if (item.fregatData?.countSum == "0"){
            false
        }else{
            isAllAvailable
        }
        if (isNotificationButtonVisible){
            notifyArrival.visibility = View.GONE
        }

        // Both dialogs get the same item and size list; the presenter decides how they are shown.
        notifyArrival.setOnClickListener {
            itemPresenter.showBottomDialogFragment(
                ArrivalNotificationFragment(item,sizes))
        }
        checkAvailability.setOnClickListener {
            itemPresenter.showBottomDialogFragment(
                ProductAvailabilityFragment(item,sizes))
        }


        // An item without sizes needs no choice, so it can be added at once; otherwise a size must
        // first lead to updateItem.
        isSizePicked = sizes.isEmpty()

        // When there are no sizes, the picker and the calculator link are hidden. If countSum is
        // also "0", the add button is disabled with a not-available label.
        if (sizes.isEmpty()){
            recyclerView.visibility = View.GONE
            calcSize.visibility = View.GONE
            if (item.fregatData?.countSum == "0"){
                addButton.setText(R.string.item_not_available)
                addButton.isEnabled = false
            }

        }else{
            // Each size tap goes to the presenter's setSize.
            adapter = SizesAdapter(requireActivity()) { size ->
                itemPresenter.setSize(size)
            }
            recyclerView.layoutManager = LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The second argument is true when the stored only-in-stock setting is on or the item
            // has a manufacture value.
            adapter.updateSizes(sizes, OnlineShopKV.isOnlyInStock(requireActivity())
                    || item.manufacture != null)
            recyclerView.adapter = adapter
        }

        // For a signed-in user, a press adds to the cart only after a size is settled, shows the
        // success toast, and reports the event to AppMetrica. An AppMetrica failure is only
        // logged, so the add still counts.
        if (MainActivity.isSignedIn()){
            addButton.setOnClickListener {
                if (isSizePicked){
                    itemPresenter.addItem()
                    showSuccessToast()
                    try {
                        YandexMetricaManager.getInstance(requireContext()).ecommerceAddCartItemEvent(item, requireContext())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    showFailureToast()
                }
            }
        } else{
            // For a user who is not signed in, the button opens the authentication dialog and the
            // arrival notification button is hidden.
            addButton.setOnClickListener {
                AuthenticationFragment().show(
                    requireActivity().supportFragmentManager, AuthenticationFragment::class.java.name
                )
            }
            notifyArrival.visibility = View.GONE
        }

        // The sibling section appears only when the list has entries; otherwise its views keep
        // their visibility from the layout.
        if (item.siblings?.isNotEmpty() == true) {
            val siblingList= item.siblings
            //show the sibling colors of the product
            otherColorsTitle.visibility = View.VISIBLE
            otherColorsRecycler.visibility = View.VISIBLE
            otherColorsAdapter.submitList(siblingList)
        }

        // Opening the card is reported to AppMetrica. An exception is only logged, so the rendered
        // screen is not affected.
        try {
            YandexMetricaManager.getInstance(requireContext()).ecommerceSendOpenItemCard(item, requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The hd pager's page is set in a post, so the jump runs after the overlay has been made
     * visible. It goes to the same index the sd pager shows.
     */
    private val onImageClickListener = View.OnClickListener { _ ->
        hdContainer.visibility = View.VISIBLE
        hdImagesViewPager.post {
            hdImagesViewPager.setCurrentItem(sdImagesViewPager.currentItem, false)
        }
    }



    override fun showItemWithCatalogHistory(
        item: Item,
        showcaseItems: List<Item>?,
        shopCat: ShopCat?,
        thesaurusList: ThesaurusList?
    ) {
        // The screen switches to the catalog only when there are showcase items and a category;
        // otherwise the call does nothing.
        if (!showcaseItems.isNullOrEmpty() && shopCat != null) {
            //navigate to catalog fragment
            (requireActivity() as MainActivity).apply {
                //check the catalog menu item
                checkBottomMenuItem(R.id.bottom_menu_item_catalog)
                //clear back stack
                clearBackStack()
                //hide messages button
                showMessages(false)

                val bundle = Bundle()
                showcaseItems?.let {
                    bundle.putSerializable("SHOWCASE_ITEMS", showcaseItems as Serializable?)
                }
                bundle.putSerializable("SHOP_CAT", shopCat)

                // The thesaurus list is sent as a Gson JSON string rather than as the object
                // itself.
                bundle.putSerializable("THESAURUS_LIST", Gson().toJson(thesaurusList))
                bundle.putBoolean("SHOW_NEXT_SCREEN", true)

                // The item travels with the catalog arguments, and SHOW_NEXT_SCREEN is set to true
                // next to it.
                bundle.putParcelable("ITEM", item)
                val catalogFragment = CatalogFragment().apply {
                    arguments = bundle
                }

                //navigate to catalog fragment with args
                openFragment(catalogFragment)
            }

        }
    }

    /**
     * When the fragment is not attached to a MainActivity, the label is left unchanged.
     */
    override fun setArticle(article: String) {
        (activity as? MainActivity)?.setLabelOnlineShop(labelPreviousName,article)
    }

    /**
     * The server total replaces the prices and availability that initView rendered. A discount
     * from the total wins when it is not blank and not "0".
     */
    override fun updateItem(total: Total, discountValueForItem: String?) {
        // For example, an item discount of "10" with a total discount of "15" shows "15 %". With a
        // total discount of "0", "10 %" is kept.
        var discountValue = discountValueForItem

        if(total.discount?.isNotBlank() == true && total.discount != "0"){
            discountValue = total.discount
        }
        // Receiving a total counts as a settled size, so from now on the add button really adds.
        isSizePicked = true
        // For a user who is not signed in, this restores the sign-in label and re-enables the
        // button, even if initView disabled it as not available.
        if (!MainActivity.isSignedIn()){
            addButton.setText(R.string.register_or_sign_in)
            addButton.isEnabled = true
        }
        if (!discountValue.isNullOrEmpty() && discountValue != "0" && discountValue.isNotEmpty()){
            discount.visibility = View.VISIBLE
            oldPrice.visibility = View.VISIBLE
            discount.text = "${discountValue} %"
            val customizeOldPrice ="${total.price?.let { formatPrice(it) }} \u20bd"
            val spannableCustomizeOldPrice = SpannableString(customizeOldPrice)
            spannableCustomizeOldPrice.setSpan(StrikethroughSpan(), 0, spannableCustomizeOldPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            oldPrice.text = spannableCustomizeOldPrice
        } else{
            discount.visibility = View.GONE
            oldPrice.visibility = View.GONE
        }

        // A total count of "0" puts the count text in the discount badge, just as countSum "0"
        // does in initView.
        if ("0" == total.count){
            discount.text = total.countText
            discount.visibility = View.VISIBLE
        }

        price.text = "${total.discountPrice?.let { formatPrice(it) }} \u20bd"
        availability.text = total.countText
    }

}
