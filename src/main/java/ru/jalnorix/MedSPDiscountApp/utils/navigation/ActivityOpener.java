/*
 * Starts another activity from a given one. A listener can customize the intent before the fixed
 * navigation flags are added.
 */
package ru.jalnorix.MedSPDiscountApp.utils.navigation;

import android.app.Activity;
import android.content.Intent;

public class ActivityOpener {

    /**
     * The returned intent is the one that gets launched, so an implementation may replace the
     * intent it was given.
     */
    public interface Listener {
        Intent setupIntent(Intent intent);
    }

    public static void open(Activity activity, Class nextActivity, Listener listener) {
        // Does nothing when either argument is null.
        if (activity == null || nextActivity == null) return;
        Intent intent = new Intent(activity, nextActivity);
        if (listener != null) {
            intent = listener.setupIntent(intent);
        }
        // The flags are added after the listener runs, so they apply even to a replaced intent.
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target and removes
        // the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
