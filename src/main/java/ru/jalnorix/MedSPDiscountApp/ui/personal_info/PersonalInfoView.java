/*
 * Callbacks a personal-info screen offers: show user data, return to unauthorized main, supply a
 * Context.
 */
package ru.jalnorix.MedSPDiscountApp.ui.personal_info;

import android.content.Context;

import ru.jalnorix.MedSPDiscountApp.dto.UserDataRes;

public interface PersonalInfoView {
    void setUserData(UserDataRes userData);

    void goToMainUnAuthorized();

    Context getContext();
}
