/*
 * Marker interface the details fragment implements; it declares no methods.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_details;

public interface ShopDetailsView {
}
