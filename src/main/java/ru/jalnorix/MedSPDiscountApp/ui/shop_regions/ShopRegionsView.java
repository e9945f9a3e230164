/*
 * Callback through which the presenter delivers city names to the screen.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_regions;

import java.util.List;

public interface ShopRegionsView
{
    void setCities(List<String> cities);
}
