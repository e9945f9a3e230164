/*
 * Offers to open driving directions to a point in an external maps app. openMapDialog shows a
 * confirmation dialog. Its open button closes the dialog and then calls openMap, while its cancel
 * button only closes it.
 */
package ru.jalnorix.MedSPDiscountApp.ui.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalnorix.MedSPDiscountApp.R;

public class MapPresenter {

    private static void openMap(Context context, double latitude, double longitude) {
        // The destination goes in daddr as "lat,lng"; for example 55.75 and 37.61 give
        // daddr=55.75,37.61.
        String uri = "http://maps.google.com/maps?f=d&hl=en&daddr=" + latitude + "," + longitude;
        // A chooser lets the user pick which app handles the link instead of using a default
        // handler.
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                Uri.parse(uri)), "Открыть карту");
        context.startActivity(intent);
    }

    public static void openMapDialog(Activity activity, double latitude, double longitude) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        @SuppressLint("InflateParams") ConstraintLayout layout = (ConstraintLayout) activity.getLayoutInflater()
                .inflate(R.layout.dialog_map, null);
        Button okBtn = layout.findViewById(R.id.open_button);
        okBtn.setOnClickListener((View v) -> {
            // The dialog is dismissed before the external app starts, so it does not remain when
            // the user returns.
            alertDialog.cancel();
            openMap(activity, latitude, longitude);
        });
        Button cancelBtn = layout.findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener((View v) -> alertDialog.cancel());
        alertDialog.setView(layout);
        alertDialog.show();
    }

}
