/*
 * Decides when to show the Play in-app review prompt and shows it. checkIfNeedToShowRateAppDialog
 * compares the stored app version with the current one. On a change it resets the counter and sets
 * the need-to-rate flag. checkCounter then returns true once the count exceeds 1 while the flag is
 * set. It clears the flag, so later checks return false until a new version sets it again. Callers
 * should call showRateAppDialog only after the check returns true.
 */
package ru.jalnorix.MedSPDiscountApp.utils.rate_app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import ru.jalnorix.MedSPDiscountApp.repository.kv.RateAppKV;

public class RateAppUtil {

    /**
     * A check either consumes the flag and returns true without touching the count, or records
     * itself through updateCount and returns false.
     */
    private static boolean checkCounter(Context context) {
        if (RateAppKV.getCount(context) > 1 && RateAppKV.isNeedToRate(context)) {
            RateAppKV.setNeedToRate(context, false);
            return true;
        }
        RateAppKV.updateCount(context);
        return false;
    }

    public static boolean checkIfNeedToShowRateAppDialog(Context context) {
        try {
            // getPackageInfo can throw a checked exception, which the catch below turns into
            // false.
            String currentAppVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            String previousAppVersion = RateAppKV.getPreviousAppVersion(context);
            if (!TextUtils.isEmpty(previousAppVersion)) {
                // A new version restarts counting and requests a rating for that version.
                if (!currentAppVersion.equals(previousAppVersion)) {
                    RateAppKV.resetCount(context);
                    RateAppKV.savePreviousAppVersion(context, currentAppVersion);
                    RateAppKV.setNeedToRate(context, true);
                }
            } else if (TextUtils.isEmpty(previousAppVersion)) {
                // On the first run only the version is stored and the flag is not set here, so
                // whether a prompt ever appears depends on the flag's stored value.
                RateAppKV.savePreviousAppVersion(context, currentAppVersion);
            }
            return checkCounter(context);
        } catch (Exception e) {
            // Any exception yields false, so a failure never shows the dialog.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Requests review info asynchronously and launches the review flow only if that request
     * succeeds. Failures and the launch result are ignored, and Play itself may decide not to
     * display the dialog.
     */
    public static void showRateAppDialog(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        manager.launchReviewFlow(activity, reviewInfo)
                                .addOnCompleteListener(task1 -> {
                                });
                    }
                });
    }
}
