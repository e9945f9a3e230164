/*
 * Pairs the isSigned flag with an optional android.util.Pair of an ActionsRes and a
 * MagazineCollection.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new.model

import android.util.Pair
import ru.jalnorix.MedSPDiscountApp.dto.ActionsRes
import ru.jalnorix.MedSPDiscountApp.dto.MagazineCollection

data class DiscountCardData(
    val isSigned: Boolean,
    val pair: Pair<ActionsRes, MagazineCollection>?
)
