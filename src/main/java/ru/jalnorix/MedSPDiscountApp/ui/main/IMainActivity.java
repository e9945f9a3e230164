/*
 * Main-screen callbacks: new intents, plus showing or hiding the shadow.
 */
package ru.jalnorix.MedSPDiscountApp.ui.main;

import android.content.Intent;

public interface IMainActivity {
    void onNewIntent(Intent intent);
    void showShadow();
    void hideShadow();

}
