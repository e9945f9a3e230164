package ru.jalnorix.MedSPDiscountApp.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The inflated toast_corpcard_add view with its icon and text, for a custom toast.
 */
public class CorpCardToastView extends CartToastView {

    public CorpCardToastView(View view, ImageView icon, TextView description) {
        super(view, icon, description);
    }
}
