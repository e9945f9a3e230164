/*
 * Keeps the state behind the app-rating dialog in the default shared preferences. It holds a flag
 * for whether rating is still wanted, a display counter capped at 2, a flag for a showing after an
 * order, and the last saved app version string. Each method opens the preferences on its own.
 */
package ru.jalnorix.MedSPDiscountApp.repository.kv;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * This class is used to determine whether a dialog for rating the app is shown or not.
 */
public class RateAppKV {

    private static final String APP_RATE = "appRate";//Отключить диалог для оценивания приложения или нет
    private static final String PREVIOUS_APP_VERSION = "previous_app_ver";
    private static final String COUNT = "count";//количество раз, когда нужно показать диалог (максимальное значение =2)
    private static final String SHOWN_AFTER_ORDER = "wasShownAfterOrder";


    /**
     * Reads 0 when the counter was never written.
     */
    public static int getCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(COUNT, 0);
    }

    public static String getPreviousAppVersion(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREVIOUS_APP_VERSION, "");
    }

    /**
     * Defaults to true, so rating reads as needed until setNeedToRate(false) is stored.
     */
    public static boolean isNeedToRate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(APP_RATE, true);
    }

    public static void resetCount(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(COUNT, 0);
        editor.apply();
    }

    public static void savePreviousAppVersion(Context context, String appVersion) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(PREVIOUS_APP_VERSION, appVersion);
        editor.apply();
    }

    public static void setNeedToRate(Context context, boolean shouldShow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(APP_RATE, shouldShow);
        editor.apply();
    }

    /**
     * Only sets the flag to true. Nothing here clears it, and it reads false until it is first
     * set.
     */
    public static void setWasShownAfterOrder(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(SHOWN_AFTER_ORDER, true);
        editor.apply();
    }

    /**
     * Increments the stored count but skips the write once the result would reach 3, so the value
     * stops at 2: 0 becomes 1, 1 becomes 2, and 2 stays 2. The editor is opened before getCount,
     * but nothing is put into it when the cap is hit.
     */
    public static void updateCount(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        int currentCount = getCount(context);
        int newCount = currentCount + 1;
        if (newCount < 3) {
            editor.putInt(COUNT, newCount);
            editor.apply();
        }
    }

    public static boolean wasShownAfterOrder(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(SHOWN_AFTER_ORDER, false);
    }

}
