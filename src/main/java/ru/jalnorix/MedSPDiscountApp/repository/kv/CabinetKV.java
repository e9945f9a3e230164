/*
 * Keeps a one-way boolean flag in the default shared preferences. It reads false until
 * setNewItemChecked stores true, and nothing here sets it back. LoginKV.clearLoginInfo clears only
 * "userData", so it leaves this flag untouched.
 */
package ru.jalnorix.MedSPDiscountApp.repository.kv;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CabinetKV {
    private static final String NEW_ITEM_CHECKED = "new_item_checked";
    private static final boolean DEFAULT_VALUE = false;

    public static boolean isNewItemChecked(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(NEW_ITEM_CHECKED, DEFAULT_VALUE);
    }

    public static void setNewItemChecked(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(NEW_ITEM_CHECKED, true);
        editor.apply();
    }
}
