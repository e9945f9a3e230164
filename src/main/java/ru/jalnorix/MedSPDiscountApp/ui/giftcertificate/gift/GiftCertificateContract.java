/*
 * Contract between the gift sheet and its presenter: the presenter sends a certificate and reports
 * the outcome through `View`.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.gift;

public interface GiftCertificateContract {

    interface Presenter {

        void giftCertificateToPhone(String numberCertificate, String phone, String message);

        void clearDisposable();
    }

    interface View {

        void showSuccess();

        void showLoading();

        void showPhoneFormatError();

        void showError(String msg);
    }
}
