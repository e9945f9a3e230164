/*
 * Shows the cabinet screen: a horizontal list of discount cards loaded from the API, and a
 * vertical menu whose rows depend on whether the user is signed in. Cards load on the IO scheduler
 * and arrive on the main thread, where they are put in display order and handed to a new
 * CardsAdapter; refreshData repeats this load after a corporate card is activated. The layout
 * manager is created in onViewCreated and reused by every later cards adapter, so refreshData
 * relies on onViewCreated having run first. A menu click maps the row position to a screen, a
 * dialog, a dial intent or a logout. A CabinetItem in the arguments can open a screen once on
 * entry, and the fragment shows MainActivity's message and cabinet buttons on resume and hides
 * them on pause.
 */
package ru.jalnorix.MedSPDiscountApp.ui.cabinet

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jalnorix.MedSPDiscountApp.App
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentCabinetNewBinding
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.Card
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.CardsRes
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.CorpCard
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.ReqBody
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.SetCorpCardUseRes
import ru.jalnorix.MedSPDiscountApp.repository.kv.CabinetKV
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationFragment
import ru.jalnorix.MedSPDiscountApp.ui.back_call.BackCallFragment
import ru.jalnorix.MedSPDiscountApp.ui.cabinet.adapters.CabinetAdapter
import ru.jalnorix.MedSPDiscountApp.ui.cabinet.adapters.CardsAdapter
import ru.jalnorix.MedSPDiscountApp.ui.discount_details.CorpDiscountBottomDialogFragment
import ru.jalnorix.MedSPDiscountApp.ui.discount_details.DiscountBottomDialogFragment
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list.GiftCertificateListFragment
import ru.jalnorix.MedSPDiscountApp.ui.info.InfoFragment
import ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new.InviteFriendNewFragment
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity
import ru.jalnorix.MedSPDiscountApp.ui.order_list.OrderListFragment
import ru.jalnorix.MedSPDiscountApp.ui.subscriptions.SubscriptionsFragment
import ru.jalnorix.MedSPDiscountApp.utils.app.AppUtil
import ru.jalnorix.MedSPDiscountApp.utils.navigation.ActivityOpener

class CabinetFragment : Fragment(),
    CabinetAdapter.Listener, CardsAdapter.OnCardClickListener {

    /**
     * Set only between onCreateView and onDestroyView; callbacks read it with ?. so a card
     * response that arrives after the view is gone is dropped.
     */
    private var binding: FragmentCabinetNewBinding? = null
    /**
     * Positions of menu rows to mark as new; filled in onViewCreated and passed to CabinetAdapter.
     */
    private var newItemsInList: ArrayList<Int>? = null

    companion object {
        /**
         * Argument key whose CabinetItem value makes onViewCreated open the matching screen at
         * once; the value is reset to null after use.
         */
        const val CABINET_ITEM = "CABINET_ITEM"
    }

    /**
     * Shows the sign-in dialog on the activity's fragment manager, tagged with its class name.
     */
    private fun openAuthenticationFragment(){
        val fragment = AuthenticationFragment()
        fragment.show(requireActivity().supportFragmentManager, fragment::class.java.name)
    }

    /**
     * Reloads the cards and replaces the cards adapter; it is called after a corporate card is
     * switched on and needs layoutManager to be set already, because onSuccess passes it to the
     * new adapter.
     */
    private fun refreshData() {
        val key = LoginKV.getKey(activity)
        val userID = LoginKV.getUserID(activity)
        // Created on each call, so every reload starts from an empty list.
        val cards = arrayListOf<Any>()
        val cardsObserver = object : DisposableSingleObserver<CardsRes>() {
            override fun onSuccess(data: CardsRes) {
                binding?.also {
                    it.cabinetView.visibility = View.VISIBLE
                    // A new adapter is built on each success and given the shared horizontal
                    // layoutManager.
                    val adapter = CardsAdapter(this@CabinetFragment, it.cardsRecyclerView, layoutManager)
                    it.cardsRecyclerView.adapter = adapter
                    // An active corporate card is shown before the personal one
                    if (data.corpCard?.use == true) {
                        data.corpCard?.also {
                            cards.add(it)
                        }
                        cards.add(data.card)
                    } else {
                        cards.add(data.card)
                        data.corpCard?.also {
                            cards.add(it)
                        }
                    }
                    adapter.setCards(cards)
                }
            }

            override fun onError(e: Throwable) {
                e.stackTrace
            }
        }

        // The try only catches errors thrown while building or subscribing the request; errors
        // from the request itself go to onError.
        try {
            // An empty stored user ID selects the getCards call that takes the key alone;
            // otherwise the user ID is sent too.
            if (userID.isEmpty()) {
                App.getApiV2().getCards(key)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cardsObserver)
            } else {
                App.getApiV2().getCards(key, userID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cardsObserver)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Asks the server to make the corporate card the one in use; on an HTTP 200 reply it clears
     * the app cache and reloads the cards, so the corporate card moves to the front.
     */
    override fun activateCorpCard() {
        val apiV2 = App.getApiV2()
        val key = LoginKV.getKey(activity)
        val userID = LoginKV.getUserID(activity)
        apiV2.setCorpCardUse(key, ReqBody(userID))
            .enqueue(object : Callback<SetCorpCardUseRes> {
                override fun onResponse(
                    call: Call<SetCorpCardUseRes>,
                    response: Response<SetCorpCardUseRes>
                ) {
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, leaves the screen as it is.
                    if (response.code() == 200) {
                        App.getInstance().clearCache()
                        refreshData()
                    }
                }

                override fun onFailure(call: Call<SetCorpCardUseRes>, t: Throwable) {
                    t.stackTrace
                }
            })
    }


    /**
     * A click can carry a personal card, a corporate card or both; each non-null half opens its
     * own bottom sheet under the same tag, and nothing opens if the pair is null or the fragment
     * is detached.
     */
    override fun onCardClick(cardData: Pair<Card?, CorpCard?>?) {
        cardData?.run {
            first?.also { card ->
                val bottomSheet = DiscountBottomDialogFragment.newInstance(card)
                activity?.let {
                    bottomSheet.show(
                        it.supportFragmentManager,
                        "DiscountBottomDialogFragment"
                    )
                }
            }
            second?.also { corpCard ->
                val bottomSheet = CorpDiscountBottomDialogFragment.newInstance(corpCard)
                activity?.let {
                    bottomSheet.show(
                        it.supportFragmentManager,
                        "DiscountBottomDialogFragment"
                    )
                }
            }
        }
    }


    /**
     * A card click while signed out opens the sign-in dialog instead of card details.
     */
    override fun onCardClickUnsigned() {
        openAuthenticationFragment()
    }

    /**
     * Hides the activity's back button and clears the shop label before inflating the binding; the
     * casts require the host activity to be MainActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as MainActivity).disableBackButton()
        (requireActivity() as MainActivity).setLabelOnlineShop("","")

        binding = FragmentCabinetNewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Set in onViewCreated and shared by every cards adapter built later; refreshData reads it, so
     * it must not run before onViewCreated.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Positions follow the row order built in onViewCreated: seven rows when signed in, two when
     * signed out.
     */
    override fun onItemClick(position: Int) {
        if (MainActivity.isSignedIn()) {
            // Positions 0 to 4 choose a fragment that is pushed after the when; 5 and 6 act and
            // return early, and any other position does nothing.
            val fragment = when (position) {
                0 -> OrderListFragment()
                1 -> GiftCertificateListFragment()
                2 -> InviteFriendNewFragment()
                3 -> SubscriptionsFragment()
                4 -> InfoFragment()
                // The back-call screen is a dialog, so it is shown directly rather than pushed as
                // a fragment.
                5 -> {
                    val f = BackCallFragment()
                    activity?.let {
                        f.show(requireActivity().supportFragmentManager, f::class.java.name)
                    }
                    return
                }
                // Logout: clears the cache and the stored login, finishes this activity and starts
                // a new MainActivity with isSignedIn set to false.
                6 -> {
                    AppUtil.deleteCache(requireContext())
                    LoginKV.clearLoginInfo(requireContext())
                    requireActivity().finish()
                    ActivityOpener.open(requireActivity(), MainActivity::class.java) {
                        it.putExtra("isSignedIn", false)
                    }
                    return
                }
                else -> return
            }
            (requireActivity() as MainActivity).addFragmentOnTop(fragment)
        } else {
            // The signed-out menu has two rows: 0 pushes the info screen and 1 opens the dialer
            // with the manager's number; other positions do nothing.
            when (position) {
                0 -> {
                    val fragment = InfoFragment()
                    (requireActivity() as MainActivity).addFragmentOnTop(fragment)
                }
                1 -> {
                    // ACTION_DIAL only puts the number into the dialer without calling, so no call
                    // permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL)
                    val phone = getString(R.string.manager_phone_number)
                    intent.data = Uri.parse("tel:$phone")
                    requireContext().startActivity(intent)
                }
            }
        }
    }

    /**
     * Hides the messages and cabinet buttons while this screen is not in front; onResume shows
     * them again.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as MainActivity).showMessages(false)
        (requireActivity() as MainActivity).showCabinetButton(false)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).showMessages(true)
        (requireActivity() as MainActivity).showCabinetButton(true)
        // Push messages are loaded only for signed-in users.
        if (MainActivity.isSignedIn()){
            (activity as? MainActivity)?.loadPushMessagesData()
        }
    }

    /**
     * Sets up the horizontal cards list and starts loading the cards, then builds the menu for the
     * current sign-in state and handles any CabinetItem passed in the arguments.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val key = LoginKV.getKey(activity)
        val userID = LoginKV.getUserID(activity)
        val cards = arrayListOf<Any>()
        // Created before any adapter, so both the first load and later refreshData calls can pass
        // it to CardsAdapter.
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.cardsRecyclerView?.layoutManager = layoutManager
        val cardsObserver = object : DisposableSingleObserver<CardsRes>() {
            override fun onSuccess(data: CardsRes) {
                binding?.also {
                    it.cabinetView.visibility = View.VISIBLE
                    val adapter = CardsAdapter(this@CabinetFragment, it.cardsRecyclerView, layoutManager)
                    it.cardsRecyclerView.adapter = adapter
                    // An active corporate card is shown before the personal one
                    if (data.corpCard?.use == true) {
                        data.corpCard?.also {
                            cards.add(it)
                        }
                        cards.add(data.card)
                    } else {
                        cards.add(data.card)
                        data.corpCard?.also {
                            cards.add(it)
                        }
                    }
                    adapter.setCards(cards)
                }
            }

            override fun onError(e: Throwable) {
                e.stackTrace
            }
        }

        try {
            // Same choice as in refreshData, but the if expression yields one Single and a single
            // subscribe call serves both branches.
            if (userID.isEmpty()) {
                App.getApiV2().getCards(key)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            } else {
                App.getApiV2().getCards(key, userID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }.subscribe(cardsObserver)
        } catch (e: Exception) {
            e.stackTrace
        }

        // Recreated on each view creation, so marks from an earlier view do not carry over.
        newItemsInList = arrayListOf()

        // Row 2 is marked new only for signed-in users who have not yet checked it; for signed-out
        // users the list stays empty.
        if (!CabinetKV.isNewItemChecked(requireContext()) && MainActivity.isSignedIn()) {
            newItemsInList!!.add(2)
        }

        // The chosen string array must hold at least seven entries when signed in and two when
        // signed out, matching the indexes read below.
        val cabinetItemsRes = if (MainActivity.isSignedIn()) {
            R.array.cabinet_titles
        } else {
            R.array.unsigned_cabinet_titles
        }

        val cabinetArray = resources.getStringArray(cabinetItemsRes)
        // Row order must match the position checks in onItemClick, for example row 5 is the
        // back-call dialog and row 6 is logout.
        val cabinetItems = if (MainActivity.isSignedIn()) {
            listOf(
                CabinetRowData(cabinetArray[0], R.drawable.orders_list),
                CabinetRowData(cabinetArray[1], R.drawable.ic_gift_certificate),
                CabinetRowData(cabinetArray[2], R.drawable.invite_friend),
                CabinetRowData(cabinetArray[3], R.drawable.my_subsriptions),
                CabinetRowData(cabinetArray[4], R.drawable.info_2),
                CabinetRowData(cabinetArray[5], R.drawable.order_call),
                CabinetRowData(cabinetArray[6], R.drawable.exit),
            )
        } else {
            listOf(
                CabinetRowData(cabinetArray[0], R.drawable.info_2),
                CabinetRowData(cabinetArray[1], R.drawable.call),
            )
        }
        val adapter = CabinetAdapter(
            this,
            cabinetItems,
            newItemsInList
        )

        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter

        // A CabinetItem in the arguments opens its screen once; the key is reset to null first, so
        // creating the view again does not reopen it.
        arguments?.apply {
            when (getSerializable(CABINET_ITEM)) {
                CabinetItem.GIFT_CERTIFICATE -> {
                    putSerializable(CABINET_ITEM, null)
                    (activity as? MainActivity)?.also { mainActivity ->
                        mainActivity.addFragmentOnTop(GiftCertificateListFragment())
                    }
                }
                CabinetItem.BONUS_POINTS -> {
                    putSerializable(CABINET_ITEM, null)
                    (activity as? MainActivity)?.also { mainActivity ->
                        val fragment = InviteFriendNewFragment()
                        fragment.arguments = Bundle().apply {
                            putSerializable("FIRST_OPEN", CabinetItem.BONUS_POINTS)
                        }
                        mainActivity.addFragmentOnTop(fragment)
                    }
                }
            }
        }
    }
}
