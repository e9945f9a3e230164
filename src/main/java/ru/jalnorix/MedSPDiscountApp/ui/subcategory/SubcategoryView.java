/*
 * Marker type that lets SubcategoryPresenter hold its fragment as a view.
 */
package ru.jalnorix.MedSPDiscountApp.ui.subcategory;

public interface SubcategoryView {
}
