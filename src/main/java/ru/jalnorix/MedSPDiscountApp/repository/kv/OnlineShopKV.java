/*
 * Keeps the online-shop "only in stock" filter as a boolean in the default shared preferences,
 * false until set, and exposes a fixed VERSION of 2.
 */
package ru.jalnorix.MedSPDiscountApp.repository.kv;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class OnlineShopKV {
    private static final int VERSION = 2;
    private static final String ONLY_IN_STOCK = "onlyInStock";
    private static final boolean DEFAULT_VALUE = false;

    /**
     * Returns the compile-time constant, which is neither stored in nor read from preferences, so
     * changing it takes a new build.
     */
    public static int getVersion() {
        return VERSION;
    }

    public static boolean isOnlyInStock(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(ONLY_IN_STOCK, DEFAULT_VALUE);
    }

    public static void setOnlyInStock(Context context, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(ONLY_IN_STOCK, value);
        editor.apply();
    }
}
