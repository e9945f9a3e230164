/*
 * Callback through which the presenter hands the fragment a category list.
 */
package ru.jalnorix.MedSPDiscountApp.ui.catalog;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;

public interface CatalogView {
    void setCatalogItems(List<ShopCat> catalogItems);
}
