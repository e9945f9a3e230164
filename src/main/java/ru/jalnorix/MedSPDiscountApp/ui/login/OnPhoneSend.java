/*
 * Callbacks for each outcome of LoginPresenter.sendPhone.
 */
package ru.jalnorix.MedSPDiscountApp.ui.login;

public interface OnPhoneSend {
    void onSuccess();
    void phoneFormatError();
    void needRegister();
    void onToMuchUsers();
    void onError(String error);
}
