/*
 * Shows an order's delivery history as a read-only list in a bottom sheet. newInstance copies the
 * list into the arguments under "list", and items reads it back lazily, through the typed getter
 * on API 33 and up, throwing if it is absent. onViewCreated hands the items to a private adapter
 * that binds each one to the platform's two-line list row. onResume sizes the content area every
 * time the sheet comes back.
 */
package ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentDeliveryHistoryBinding
import ru.jalnorix.MedSPDiscountApp.dto.orders.HistoryItem
import ru.jalnorix.MedSPDiscountApp.utils.extensions.dpToPx

/**
 * Bottom sheet with the delivery statuses of an order, one row each: the status and its date.
 */
class DeliveryHistoryFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentDeliveryHistoryBinding

    /**
     * Lazy, so the arguments are first read when the adapter is built in onViewCreated.
     */
    private val items: ArrayList<HistoryItem> by lazy {
        (if (Build.VERSION.SDK_INT >= 33)
            arguments?.getParcelableArrayList("list", HistoryItem::class.java)
        else
            arguments?.getParcelableArrayList<HistoryItem>("list"))
            ?: throw IllegalStateException("History items was not set")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeliveryHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The content takes the display height less 32dp, as in the other sheets.
        val lp = binding.llContent.layoutParams
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // This runs on every resume, so the height follows the current display metrics, for
        // example after a rotation.
        lp.height = displayMetrics.heightPixels - 32.dpToPx()
        binding.llContent.layoutParams = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = HistoryAdapter(items)
    }

    private class HistoryAdapter(private val items: List<HistoryItem>) :
        RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

        /**
         * text1 and text2 are the two text views of android.R.layout.simple_list_item_2.
         */
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val status: TextView = view.findViewById(android.R.id.text1)!!
            val date: TextView = view.findViewById(android.R.id.text2)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The status goes in the upper line and addDate in the lower one, both as given and
            // unformatted.
            holder.status.text = items[position].status
            holder.date.text = items[position].addDate
        }

        override fun getItemCount() = items.size
    }

    companion object {
        fun newInstance(list: List<HistoryItem>): DeliveryHistoryFragment =
            DeliveryHistoryFragment().apply {
                // Copied into a new ArrayList because putParcelableArrayList needs one; later
                // changes to the caller's list do not reach the sheet.
                arguments = Bundle().apply { putParcelableArrayList("list", ArrayList(list)) }
            }
    }
}
