/*
 * Pairs the certificate list screen with its presenter. The presenter calls loadGiftCertificates
 * before a request, then one of showError, showNoGiftCertificates or showGiftCertificates with the
 * result. clearDisposable drops any request still pending.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificateGroup;

public interface GiftCertificateListContract {

    interface View {

        void loadGiftCertificates();

        void showError();

        void showNoGiftCertificates();

        void showGiftCertificates(List<GiftCertificateGroup> groups);

    }

    interface Presenter {

        void getGiftCertificates();

        void clearDisposable();

    }

}
