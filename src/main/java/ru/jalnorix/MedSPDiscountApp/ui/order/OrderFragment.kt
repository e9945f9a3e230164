/*
 * Shows the details of one order whose id comes from the fragment arguments, and lets the user pay
 * for it, view its delivery history and open its receipt. onCreate reads the id and builds an
 * OrderPresenter around this view, and onViewCreated asks it to load the order. The OrderView
 * callback setData then fills every view from the returned NewOrder and starts the receipt
 * request. The pay button and the track-number icon each start their own Retrofit request, which
 * opens another fragment when it succeeds. All three requests send the key from LoginKV.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jalnorix.MedSPDiscountApp.App
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentOrderBinding
import ru.jalnorix.MedSPDiscountApp.dto.orders.DeliveryHistoryRes
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrder
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrderItem
import ru.jalnorix.MedSPDiscountApp.dto.orders.PayLinkRes
import ru.jalnorix.MedSPDiscountApp.dto.orders.ReceiptRes
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.DeliveryHistoryFragment
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.OrderItemsFragment
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity
import ru.jalnorix.MedSPDiscountApp.ui.order_list.adapter.OrderPhotosAdapter
import ru.jalnorix.MedSPDiscountApp.ui.order_pay.PayOrderFragment
import ru.jalnorix.MedSPDiscountApp.utils.web.WebsiteOpener

class OrderFragment : Fragment(), OrderView {
    companion object {
        private const val ORDER_ID_KEY = "order"

        /**
         * Stores the id under ORDER_ID_KEY. A null id is stored as is, and onViewCreated then
         * skips loading.
         */
        @JvmStatic
        fun newInstance(orderId: String?): OrderFragment =
            OrderFragment().apply {
                arguments = Bundle().apply {
                    putString(ORDER_ID_KEY, orderId)
                }
            }
    }

    /**
     * Assigned in onCreateView. setData and the click handlers it installs touch it, so they must
     * only run after the view is inflated.
     */
    private lateinit var binding: FragmentOrderBinding
    private var orderId: String? = null
    /**
     * Created in onCreate, which the fragment lifecycle runs before onViewCreated. That is why the
     * non-null assertion there holds.
     */
    private var presenter: OrderPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the id stays null, and no order is requested.
        orderId = if (arguments != null) requireArguments().getString(ORDER_ID_KEY) else null
        presenter = OrderPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? MainActivity)?.apply {
            // The toolbar is hidden here and again in onStart. onStop shows it again, so it
            // reappears whenever this screen stops.
            hideToolbar()
            enableBackButton()
            setLabelOnlineShop(
                getString(R.string.orders),
                getString(R.string.order)
            )
        }

        binding = FragmentOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as? MainActivity)?.hideToolbar()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as? MainActivity)?.showToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        orderId?.let {
            presenter!!.loadOrder(it)
        }
    }

    override fun setData(order: NewOrder?) {
        // A null order leaves the screen as it is, with no views changed.
        if (order == null) return

        binding.apply {
            // Show Views
            itemProgressBar.root.visibility = View.GONE
            // Swaps the progress indicator for the content, which only happens once an order has
            // arrived.
            scrollView.visibility = View.VISIBLE

            //Back Buttons
            btnBack.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
            previousLabel.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }

            // Order General Info
            tvOrderNumber.text = getString(R.string.order_number, order.data.id.toString())
            tvOrderDate.text = getString(R.string.scince, order.data.orderDate)

            // Recycler View

            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // One image per item, which may include nulls. If items is null, the adapter gets a
            // null list.
            val orderListPhotos = order.items?.map { it.fullItem?.image }
            recyclerView.adapter =
                OrderPhotosAdapter(orderListPhotos,
                    {
                        // A click anywhere the adapter reports shows the full item list. A null
                        // items list becomes an empty list.
                        val orderList = OrderItemsFragment.newInstance(order.items ?: listOf())
                        orderList.show(requireActivity().supportFragmentManager, orderList.javaClass.name)
                    })

            // Profile
            status.text = order.status.name
            personName.text = order.data.fio
            personEmail.text = order.data.email
            personPhone.text = order.data.tel
            deliveryType.text = order.delivery?.name
            address.text = order.data.address

            // The certificate row is hidden when there is no gift certificate. certSum is likewise
            // filled only in that case.
            llCert.visibility = if (order.giftCertificate != null) View.VISIBLE else View.GONE

            // A null orderPayed counts as unpaid.
            paymentStatus.text = getString(if (order.orderPayed == true) R.string.paid else R.string.need_pay)

            // Order Sum

            itemsSum.text = getString(R.string.rub, formatPrice(order.itemsSum.toString()))
            discountSum.text = getString(R.string.rub, formatPrice(order.itemsDiscountSum.toString()))
            if (order.giftCertificate != null) {
                certSum.text = getString(R.string.rub, formatPrice(order.giftCertificate?.sum?.toString()))
            }
            deliverySum.text = getString(R.string.rub, formatPrice(order.delivery?.price?.toString()))
            allSum.text = getString(R.string.rub, formatPrice(order.orderSum.toString()))

            // Pay

            if (order.canPay == true) {
                // Remaining amount is orderSum minus payedSum, e.g. 1500 − 500 = 1000.0, shown as
                // "1,000.00" in an English locale. If pay or payedSum is null, the assertion
                // throws and the catch falls back to the whole orderSum.
                val needPay = try{
                    order.orderSum!!.toDouble() - order.pay!!.payedSum!!.toDouble()
                } catch (e: Exception) {
                        order.orderSum as Double
                }
                payButton.text = getString(R.string.pay, formatPrice(needPay.toString()))
                // The button becomes visible only when pay.result is true. Otherwise its
                // visibility is not changed here.
                if (order.pay?.result == true) {
                    try {
                        payButton.setOnClickListener {
                            // Sends the id from the fragment arguments, not order.data.id,
                            // together with the order items passed on to the pay screen.
                            createPayLink(orderId, order.items)
                        }
                        payButton.visibility = View.VISIBLE
                    } catch (e: Error) {
                        e.stackTrace
                    }
                }
            } else {
                payButton.visibility = View.GONE
            }

            // Delivery History
            if (!order.data.trackNumber.isNullOrBlank()) {
                ivInfo.visibility = View.VISIBLE
                // Replaces the delivery name set above with a string that combines the name and
                // the track number.
                deliveryType.text = getString(R.string.deliveryType, deliveryType.text, order.data.trackNumber)
                ivInfo.setOnClickListener {
                    try {
                        // The assertion holds because the enclosing check ruled out null and blank
                        // track numbers.
                        getDeliveryHistory(orderId, order.data.trackNumber!!)
                    } catch (e: Exception) {
                        Log.e("getDeliveryHistory", "Ошибка getDeliveryHistory")
                        e.stackTrace
                    }
                }
            }

            // Get Receipt
            getReceipt(orderId, echeck)
        }
    }

    /**
     * Requests a payment form URL for the order. On success it opens PayOrderFragment on top of
     * the current screen with that URL and the items.
     */
    private fun createPayLink(orderId: String?, items: List<NewOrderItem>?) {
        val key = LoginKV.getKey(context)

        App.getApiV2().getPayLink(orderId, key).enqueue(object : Callback<PayLinkRes> {
            override fun onResponse(call: Call<PayLinkRes>, response: Response<PayLinkRes>) {
                val res = response.body()

                // An explicit false result stops here. The error is logged inside the
                // Retrofit callback, so the pay screen is not opened.
                if (res?.result == false) {
                    Log.e("getPayLink", "Ошибка создания ссылки на оплату")
                    return
                }

                Log.d("getPayLink", "Ссылка на оплату успешно создана!")

                // A null body or a missing formUrl ends the callback silently, with nothing
                // opened.
                val payLink = res?.formUrl?.toString() ?: return
                openPayFragment(payLink, orderId, items)
            }

            override fun onFailure(call: Call<PayLinkRes>, t: Throwable) {
                Log.e("getPayLink", "Ошибка запроса платежа")
                t.stackTrace
            }
        })
    }

    /**
     * Parses the string as a Double and formats it with grouping and two decimals in the default
     * locale. For example, "1234.5" becomes "1,234.50" in an English locale, and a null input
     * gives "0".
     */
    private fun formatPrice(sum: String?): String {
        return if (sum != null) String.format("%,.2f", sum.toDouble()) else "0"
    }

    /**
     * Asks for the tracking history of the order. If the server reports success, it shows the
     * history in DeliveryHistoryFragment.
     */
    private fun getDeliveryHistory(orderId: String?, trackNumber: String) {
        val key = LoginKV.getKey(context)

        App.getApiV2().getDeliveryHistory(orderId, trackNumber, key)
            .enqueue(object : Callback<DeliveryHistoryRes> {
                override fun onResponse(
                    call: Call<DeliveryHistoryRes>,
                    response: Response<DeliveryHistoryRes>
                ) {
                    // A 400 response is dropped before the body is read. Other codes fall through
                    // to the result check.
                    if (response.code() == 400) return

                    if (response.body()?.result == true) {
                        val deliveryHistory = DeliveryHistoryFragment.newInstance(response.body()!!.history)
                        // The fragment may be detached by the time the reply arrives. A null
                        // activity skips showing the dialog.
                        activity?.let { deliveryHistory.show(it.supportFragmentManager, deliveryHistory.javaClass.name) }
                    }
                }

                override fun onFailure(call: Call<DeliveryHistoryRes>, t: Throwable) {
                    t.stackTrace
                }
            })
    }

    /**
     * Makes the echeck view visible and clickable only when the server returns at least one
     * receipt.
     */
    private fun getReceipt(orderId: String?, echeck: TextView) {
        val key = LoginKV.getKey(context)

        App.getApiV2().getReceipt(orderId, key).enqueue(object : Callback<ReceiptRes> {
            override fun onResponse(call: Call<ReceiptRes>, response: Response<ReceiptRes>) {
                if (response.code() == 400) return

                if (response.body()?.result == true) {
                    val receipt = response.body()!!.data

                    if (!receipt.isNullOrEmpty()) {
                        echeck.visibility = View.VISIBLE
                        echeck.setOnClickListener {
                            // Only the first receipt's URL is opened, read from the same response
                            // when the click happens.
                            val ofdReceiptUrl = response.body()!!.data?.get(0)?.ofdReceiptUrl
                            WebsiteOpener.openWebsite(requireActivity(), ofdReceiptUrl)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ReceiptRes>, t: Throwable) {
                t.stackTrace
            }
        })
    }

    /**
     * The pay screen is added on top only when the host is a MainActivity. Otherwise nothing
     * happens.
     */
    private fun openPayFragment(payLink: String, orderId: String?, orderItems: List<NewOrderItem>?) {
        val payFragment = PayOrderFragment.newInstance(payLink, orderId, orderItems)

        (activity as? MainActivity)?.addFragmentOnTop(payFragment)
    }
}
