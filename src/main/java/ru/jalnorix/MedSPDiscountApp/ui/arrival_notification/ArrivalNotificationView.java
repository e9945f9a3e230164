/*
 * Callbacks the presenter uses to drive the sheet: the initial list, a subscribe result, and
 * failures.
 */
package ru.jalnorix.MedSPDiscountApp.ui.arrival_notification;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.SubscribedSize;

public interface ArrivalNotificationView {
    void initView(List<SubscribedSize> sizes, boolean hasSubscribed);
    void subscriptionDone(List<SubscribedSize> sizes);
    void showError();
}
