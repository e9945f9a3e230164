/*
 * Names the cabinet screens that CabinetFragment can open directly from its arguments.
 */
package ru.jalnorix.MedSPDiscountApp.ui.cabinet

enum class CabinetItem {
    GIFT_CERTIFICATE,
    BONUS_POINTS
}
