/*
 * Shows the outcome of one draw in a bottom sheet, built by getInstance from a Draw stored in the
 * fragment arguments. The Draw is read lazily on first use in initUi, which shows either the
 * winner or the losing layout based on the draw's winner field. onCreate applies the sheet theme,
 * onCreateView inflates the binding, and onResume stretches the content to nearly the full screen
 * height. The winner layout's button sends the user to the cabinet's gift certificate section and
 * reports back through DrawListFragment.setResult.
 */
package ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentDrawResultBinding
import ru.jalnorix.MedSPDiscountApp.ui.cabinet.CabinetFragment
import ru.jalnorix.MedSPDiscountApp.ui.cabinet.CabinetItem
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.model.Draw
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity
import ru.jalnorix.MedSPDiscountApp.utils.extensions.dpToPx

class FragmentDrawResult: BottomSheetDialogFragment() {

    lateinit var binding: FragmentDrawResultBinding

    /**
     * Throws if the arguments hold no Draw under DRAW_KEY, so the fragment must be created through
     * getInstance. From API 33 on, the typed getParcelable overload is used.
     */
    private val draw: Draw by lazy {
        (if (Build.VERSION.SDK_INT >= 33)
            arguments?.getParcelable(
                DRAW_KEY,
                Draw::class.java
            )
        else
            arguments?.getParcelable<Draw>(DRAW_KEY))
            ?: throw IllegalStateException("Active draw was not set")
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
        // A tap outside the sheet does not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        binding = FragmentDrawResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and sets a fixed height. If 32.dpToPx() returns 64 on a display
        // 2000 pixels high, the container becomes 1936 pixels tall.
        val lp = binding.container.layoutParams
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        lp.height = displayMetrics.heightPixels - 32.dpToPx()
        binding.container.layoutParams = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(binding)
    }

    private fun initUi(binding: FragmentDrawResultBinding) {
        binding.apply {
            // The two conditions are complementary, so exactly one of the winner and losing
            // layouts is visible. A blank winner string, including one of whitespace only, means
            // no prize.
            winner.root.visibility = if (draw.winner.isNotBlank()) View.VISIBLE else View.GONE
            looser.root.visibility = if (draw.winner.isBlank()) View.VISIBLE else View.GONE

            if (draw.winner.isNotBlank()) {
                winner.layoutCert.apply {
                    // "1" and "2" select gift1 and gift2. Any other non-blank value, such as "3",
                    // falls through to gift3 and the cert_3 image.
                    val count = when (draw.winner) {
                        "1" -> draw.gift1
                        "2" -> draw.gift2
                        else -> draw.gift3
                    }
                    tvCount.text = getString(R.string.rub, count)
                    imageView.setImageResource(
                        when (draw.winner) {
                            "1" -> R.drawable.cert_1
                            "2" -> R.drawable.cert_2
                            else -> R.drawable.cert_3
                        }
                    )
                }
            }

            looser.button.setOnClickListener {
                dialog?.dismiss()
            }
            winner.button.setOnClickListener {
                (requireActivity() as? MainActivity)?.apply {
                    clearBackStack()
                    openFragment(
                        CabinetFragment().apply {
                            arguments = bundleOf("CABINET_ITEM" to CabinetItem.GIFT_CERTIFICATE)
                        }
                    )
                }
                dialog?.dismiss()
                DrawListFragment.setResult(this@FragmentDrawResult)
            }
        }
    }

    companion object {
        private const val DRAW_KEY = "draw_key"

        fun getInstance(draw: Draw): FragmentDrawResult {
            return FragmentDrawResult().apply {
                arguments = bundleOf(DRAW_KEY to draw)
            }
        }
    }
}
