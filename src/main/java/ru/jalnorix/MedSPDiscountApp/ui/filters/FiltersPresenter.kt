/*
 * Presenter that holds the filters view and declares no behavior.
 */
package ru.jalnorix.MedSPDiscountApp.ui.filters

class FiltersPresenter(private val view: FiltersView)
