/*
 * Interface the filters fragment implements for its presenter; declares no methods.
 */
package ru.jalnorix.MedSPDiscountApp.ui.filters

interface FiltersView
