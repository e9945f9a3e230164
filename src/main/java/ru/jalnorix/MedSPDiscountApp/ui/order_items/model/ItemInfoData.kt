/*
 * Bundles one showcase item with its category's item listing, its containing category and the
 * thesaurus.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order_items.model

import ru.jalnorix.MedSPDiscountApp.dto.ShopCat
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList
import ru.jalnorix.MedSPDiscountApp.dto.item.Item

data class ItemInfoData(
    val item: Item,
    val showcaseItems: List<Item>?,
    val shopCat: ShopCat?,
    val thesaurusList: ThesaurusList?
)
