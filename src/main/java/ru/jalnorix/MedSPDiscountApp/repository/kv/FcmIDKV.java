/*
 * Stores one string under "fcmID" in the default shared preferences and returns an empty string
 * until set. This entry is outside the "userData" file, so clearing that file does not erase it.
 */
package ru.jalnorix.MedSPDiscountApp.repository.kv;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * These values are kept even after user logout
 */
public class FcmIDKV {

    private static final String KEY = "fcmID";
    private static final String DEFAULT_VALUE = "";

    public static String get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY, DEFAULT_VALUE);
    }

    public static void set(Context context, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(KEY, value);
        editor.apply();
    }

}
