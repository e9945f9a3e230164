/*
 * Callbacks a showcase screen implements to show items, the nothing-found message and the filter
 * indicator.
 */
package ru.jalnorix.MedSPDiscountApp.ui.showcase;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.item.Item;

public interface ShowcaseView
{
    void setShowcaseItems(List<Item> items);
    void setFoundNothingTextVisible(boolean visible);
    void setFilterActiveIndicatorVisible(boolean visible);
}
