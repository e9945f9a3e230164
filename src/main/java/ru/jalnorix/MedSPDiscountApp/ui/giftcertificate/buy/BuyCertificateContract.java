/*
 * Defines the two sides of the certificate purchase screen: a view that shows outcomes, and a
 * presenter that validates and submits purchases.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.buy;

public interface BuyCertificateContract {

    interface View {
        void showLoading();
        void showError(String error);
        void showSuccess(String link);
        void showPhoneFormatError();
    }

    interface Presenter {
        void buyCertificate(int nominal, String phone, String message, boolean isGift);
        void clearDisposable();
    }
}
