/*
 * Callback contracts through which the authentication logic reports back to its views: phone and
 * code outcomes, entering the user, and device registration results.
 */
package ru.jalnorix.MedSPDiscountApp.ui.authentication;

public interface Authentication {

    interface LoginView {
        void onPhoneError();
        void onPushSentWait();
        void onSuccessSentSMS();
        void onUserIsBanned();
        void onCodeError();
        void onCodeSuccess();
    }

    interface EnterUserView {
        void onEnterUser();
        void onEnterUserError();
    }

    interface RegisterDeviceView {
        void onRegisterDeviceSuccess();
        void onRegisterDeviceError();
    }
}
