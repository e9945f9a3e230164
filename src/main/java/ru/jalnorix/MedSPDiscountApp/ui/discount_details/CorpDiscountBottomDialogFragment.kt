/*
 * Reads the CorpCard from the fragment arguments and maps its name, barcode, discount and toNext
 * into CardData for the base sheet.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_details

import androidx.core.os.bundleOf
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.CorpCard

/**
 * The same sheet for the corporate card.
 */
class CorpDiscountBottomDialogFragment : DiscountBottomDialogFragment() {

    /**
     * The !! throws if the arguments hold no card under CARD, which newInstance always puts there.
     */
    override fun cardData(): CardData =
        requireArguments().getParcelable<CorpCard>(CARD)!!.run { CardData(name, barcode, discount, toNext) }

    companion object {
        fun newInstance(corpCard: CorpCard) = CorpDiscountBottomDialogFragment().apply {
            arguments = bundleOf(CARD to corpCard)
        }
    }
}
