/*
 * Holds a receipt register view and its activity, and declares no methods.
 */
package ru.jalnorix.MedSPDiscountApp.ui.receipt_register;

import android.app.Activity;

public class ReceiptRegisterPresenter {
    private ReceiptRegisterView view;
    private Activity activity;
}
