package ru.jalnorix.MedSPDiscountApp.utils.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class WebsiteOpener {

    /**
     * Opens the url in the app the system picks for web links, usually the browser.
     */
    public static void openWebsite(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
