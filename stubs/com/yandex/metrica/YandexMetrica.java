/*
 * Stand-in for AppMetrica (com.yandex.android:mobmetricalib), the analytics service, which can't be had
 * here: the real library refuses the code's placeholder key and stops App.onCreate. Only the members the
 * app calls; events are written to the log instead of being sent.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.yandex.metrica.ecommerce.ECommerceEvent;
import com.yandex.metrica.profile.UserProfile;

public final class YandexMetrica {

    private static final String TAG = "AppMetrica";
    private static String userProfileId;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activated for " + context.getPackageName());
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking on");
    }

    public static Reporter getReporter(Context context, String apiKey) {
        return new Reporter();
    }

    public static void reportEvent(String eventName, String attributes) {
        Log.i(TAG, "event " + eventName + " " + attributes);
    }

    public static void setUserProfileID(String id) {
        userProfileId = id;
    }

    public static void reportUserProfile(UserProfile profile) {
        Log.i(TAG, "profile " + userProfileId + " " + profile);
    }

    /** Reports e-commerce events. */
    public static final class Reporter {
        public void reportECommerce(ECommerceEvent event) {
            Log.i(TAG, "ecommerce " + event);
        }
    }
}
