/*
 * Shows one info item as a page, with its title as the current label and all its paragraphs joined
 * into one styled text block. The item comes from the arguments bundle that getInstance sets. It
 * is read lazily on first use in initUi. Both back controls pop the activity's fragment back
 * stack.
 */
package ru.jalnorix.MedSPDiscountApp.ui.info_page

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentInfoPageBinding
import ru.jalnorix.MedSPDiscountApp.dto.info.InfoItem

class InfoPageFragment : Fragment() {
    private lateinit var binding: FragmentInfoPageBinding
    /**
     * API 33 and up use the typed getParcelable, and older versions use the deprecated untyped
     * one. A missing argument throws on first access, so the fragment has to be created through
     * getInstance.
     */
    private val infoItem by lazy {
        @Suppress("DEPRECATION")
        (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    arguments?.getParcelable(
                        KEY_INFO_ITEM,
                        InfoItem::class.java
                    )
                else arguments?.getParcelable<InfoItem>(KEY_INFO_ITEM)
                )
            ?: throw IllegalStateException("Info item was not set")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentInfoPageBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi(binding)
    }

    private fun initUi(binding: FragmentInfoPageBinding) {
        //btn action buttons
        binding.btnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.previousLabel.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // The previous-screen label is a fixed string resource and is not taken from the item.
        binding.previousLabel.text = getString(R.string.info_2)

        // current section title
        binding.currentLabel.text = infoItem.title

        // content
        binding.tvContent.text = SpannableStringBuilder().apply {
            // Each paragraph adds an optional title followed by a blank line, then its text
            // followed by a blank line. For example, title "A" and text "b" add "A\n\nb\n\n", with
            // "A" at 1.2 times the size. The last paragraph also leaves a trailing blank line.
            infoItem.paragraphs.forEach { paragraph ->
                // add title if not blank
                if (paragraph.title.isNotBlank()) {
                    // With an exclusive end, the "\n\n" appended right after the title falls
                    // outside the span and is not enlarged.
                    append(
                        paragraph.title,
                        RelativeSizeSpan(TITLE_RELATIVE_SIZE),
                        SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    append("\n\n")
                }

                // add main text
                append(paragraph.text.replace("\r", "\n"))
                append("\n\n")
            }
        }
    }

    companion object {
        /**
         * The same key is used to write the item in getInstance and to read it in infoItem.
         */
        private const val KEY_INFO_ITEM = "infoItem"
        private const val TITLE_RELATIVE_SIZE = 1.2F

        /**
         * The item goes into the arguments bundle, which the framework keeps when it recreates the
         * fragment.
         */
        fun getInstance(infoItem: InfoItem): InfoPageFragment {
            return InfoPageFragment().apply {
                arguments = bundleOf(KEY_INFO_ITEM to infoItem)
            }
        }
    }
}
