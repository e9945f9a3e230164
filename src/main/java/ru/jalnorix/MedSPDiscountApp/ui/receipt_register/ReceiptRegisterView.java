/*
 * Implemented by the receipt register fragment; it declares no methods.
 */
package ru.jalnorix.MedSPDiscountApp.ui.receipt_register;

public interface ReceiptRegisterView {
}
