/*
 * Shows a custom dialog asking whether to open the website. On confirmation it opens an address
 * that carries the stored hash as a query parameter.
 */
package ru.jalnorix.MedSPDiscountApp.ui.web;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.utils.web.WebsiteOpener;

public class WebPresenter {

    private static void openWebsite(MainActivity activity) {
        // A null activity skips opening, since the hash lookup needs it as a context.
        if(activity != null) {
            String hash = LoginKV.getHash(activity);
            String url = "https://www.shop.example?from=discountApp&hash=" + hash;
            WebsiteOpener.openWebsite(activity, url);
        }
    }

    public static void openWebsiteDialog(MainActivity activity) {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own shape visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ConstraintLayout layout = (ConstraintLayout) activity.getLayoutInflater().inflate(R.layout.dialog_website, null);

        Button openWebsiteButton = layout.findViewById(R.id.open_webiste_button);
        // Both buttons cancel the dialog, and only this one then opens the site.
        openWebsiteButton.setOnClickListener(v -> {
            alertDialog.cancel();
            openWebsite(activity);
        });

        Button cancelButton = layout.findViewById(R.id.cancel_webiste_button);
        cancelButton.setOnClickListener(v -> {
            alertDialog.cancel();
        });

        // The layout is set before show() so it appears as the dialog's content.
        alertDialog.setView(layout);
        alertDialog.show();
    }
}
