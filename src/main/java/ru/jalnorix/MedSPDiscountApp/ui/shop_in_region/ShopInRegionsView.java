/*
 * Callback the presenter uses to hand the fragment one city's shops.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_in_region;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.Magazine;

public interface ShopInRegionsView {
    void setShops(List<Magazine> list);
}
