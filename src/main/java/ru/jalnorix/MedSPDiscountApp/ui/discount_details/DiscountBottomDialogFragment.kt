/*
 * Gets a discount card through the arguments and shows it in a bottom sheet, with a date and time
 * line that ticks while the sheet's view exists. newInstance puts the card under CARD, and
 * onViewCreated reads it through cardData, fills the texts, draws the number as an EAN-13 barcode
 * and then starts the clock. The clock posts itself again every second on the main looper until
 * onDestroyView removes it and clears the binding. Subclasses can supply the shown data by
 * overriding cardData.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentDiscountDetailsBinding
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.Card
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Bottom sheet with the discount card to show at the till: its name, discount, number and
 * barcode, under a ticking date and time.
 */
open class DiscountBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's life; the
     * clock and onViewCreated both check for that.
     */
    private var binding: FragmentDiscountDetailsBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main thread, and each run schedules the next one a second later, so one post
     * keeps it going until removeCallbacks.
     */
    private val clock = object : Runnable {
        override fun run() {
            // Ends the chain once the view is gone, because nothing is posted again.
            val b = binding ?: return
            val now = Date()
            b.discountDate.text = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(now)
            b.discountTime.text = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(now)
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Name, barcode, discount and the text on reaching the next level, of the card in the
     * arguments.
     */
    protected open fun cardData(): CardData =
        requireArguments().getParcelable<Card>(CARD)!!.run { CardData(name, barcode, discount, toNext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscountDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = cardData()
        binding?.apply {
            discountTitle.text = card.name
            // Puts the discount line and the next-level text on separate lines and leaves out
            // either one when it is null or blank; for example, discount "5" with no toNext gives
            // just "Ваша скидка: 5%".
            discountDetailsDescription.text = listOfNotNull(
                card.discount?.takeIf { it.isNotBlank() }?.let { "Ваша скидка: $it%" },
                card.toNext?.takeIf { it.isNotBlank() }
            ).joinToString("\n")
            tvBarcode.text = card.barcode.toString()
            // When encoding throws WriterException, the image stays unset while tvBarcode still
            // shows the digits.
            try {
                ivBarcode.setImageBitmap(
                    BarcodeEncoder().encodeBitmap(card.barcode.toString(), BarcodeFormat.EAN_13, 1000, 200)
                )
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
        handler.post(clock)
    }

    override fun onDestroyView() {
        // The clock is removed before the binding is cleared, so no further tick is left waiting
        // to run.
        handler.removeCallbacks(clock)
        binding = null
        super.onDestroyView()
    }

    protected class CardData(val name: String?, val barcode: Long, val discount: String?, val toNext: String?)

    companion object {
        const val CARD = "CARD"

        fun newInstance(card: Card) = DiscountBottomDialogFragment().apply {
            arguments = bundleOf(CARD to card)
        }
    }
}
