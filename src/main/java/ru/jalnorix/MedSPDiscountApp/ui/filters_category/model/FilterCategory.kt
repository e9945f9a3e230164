/*
 * Names the kinds of filter a category screen can edit.
 */
package ru.jalnorix.MedSPDiscountApp.ui.filters_category.model

enum class FilterCategory {
    SIZE,
    COLOR,
    BRAND
}
