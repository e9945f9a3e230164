/*
 * Records a one-time boolean in its own private file, SECOND_LAUNCH_PREFERENCES, which reads false
 * until setSecondLaunch stores true. Nothing here resets it, and LoginKV.clearLoginInfo clears
 * only "userData", so the flag survives that call.
 */
package ru.jalnorix.MedSPDiscountApp.repository.kv;

import android.content.Context;
import android.content.SharedPreferences;

public class SecondLaunchKV {

    private static final String SECOND_LAUNCH_PREFERENCES = "SECOND_LAUNCH_PREFERENCES";
    private static final String SECOND_LAUNCH = "secondLaunch";

    public static boolean isSecondLaunch(Context context) {
        return context.getSharedPreferences(SECOND_LAUNCH_PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(SECOND_LAUNCH, false);
    }

    public static void setSecondLaunch(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SECOND_LAUNCH_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putBoolean(SECOND_LAUNCH, true);
        editor.apply();
    }

}
