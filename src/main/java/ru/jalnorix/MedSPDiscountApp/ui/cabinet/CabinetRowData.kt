/*
 * Holds one cabinet row's title and an optional icon resource id.
 */
package ru.jalnorix.MedSPDiscountApp.ui.cabinet

data class CabinetRowData(val title: String, val iconRes: Int?)
