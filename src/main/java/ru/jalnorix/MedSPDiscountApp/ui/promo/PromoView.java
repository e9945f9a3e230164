/*
 * Screen callbacks that the promo presenter uses to report success or an error message.
 */
package ru.jalnorix.MedSPDiscountApp.ui.promo;

public interface PromoView {

    void onMessageSendSuccess();
    void onMessageError(String message);

}
