/*
 * Taps from a certificate row: the row itself passes the pay link, the copy button the number, and
 * the gift button the whole certificate.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list;

import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificate;

public interface GiftCertificateListener {

    void onCertificateClicked(String payLink);

    void onCopyClicked(String number);

    void onGiftClicked(GiftCertificate giftCertificate);

}
