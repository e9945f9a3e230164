/*
 * Results of the main screen's data load: success, error, invalid state, network failure.
 */
package ru.jalnorix.MedSPDiscountApp.ui.main;

import ru.jalnorix.MedSPDiscountApp.dto.All4App;

public interface MainView {
    void onNetworkError();
    void onSuccess(All4App all4App);
    void notValid();
    void onError(String msg);
}
