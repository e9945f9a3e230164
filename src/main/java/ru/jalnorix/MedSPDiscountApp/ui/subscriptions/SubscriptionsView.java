package ru.jalnorix.MedSPDiscountApp.ui.subscriptions;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.Inform;

/**
 * Implemented by the screen. It receives subscription entries, which may be null or empty, or is
 * told that loading failed.
 */
public interface SubscriptionsView {
    void loadShopInformList(List<Inform> shopInform);
    void showError();
}
