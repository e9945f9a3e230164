/*
 * Groups five results into one immutable value: the actions list, discount cards, magazine
 * collection, stories response and orders response, with value-based equals and copy from the data
 * class.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new.model

import ru.jalnorix.MedSPDiscountApp.dto.MagazineCollection
import ru.jalnorix.MedSPDiscountApp.dto.action.Action
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.CardsRes
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrdersRes
import ru.jalnorix.MedSPDiscountApp.dto.stories.StoriesResponse

data class DiscountScreenData(
    val actionsRes: List<Action>,
    val discountCards: CardsRes,
    val magazineCollection: MagazineCollection,
    val storiesResponse: StoriesResponse,
    val orders: NewOrdersRes
)
