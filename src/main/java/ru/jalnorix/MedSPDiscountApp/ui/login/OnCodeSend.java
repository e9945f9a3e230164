/*
 * Callbacks through which LoginPresenter reports code checks and data updates.
 */
package ru.jalnorix.MedSPDiscountApp.ui.login;

import ru.jalnorix.MedSPDiscountApp.dto.All4App;

public interface OnCodeSend {
    void onSuccess(All4App all4App);
    void notValid();
    void onNetworkError();
    void onError(String error);
}
