/*
 * Reads and writes one string under "all4App" in the default shared preferences, returning an
 * empty string when nothing is stored. set uses apply, so later reads see the value at once while
 * the disk write happens in the background.
 */
package ru.jalnorix.MedSPDiscountApp.repository.kv;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * @description для хранения поля all4App
 */
public class All4AppKV {
    private static final String KEY = "all4App";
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
