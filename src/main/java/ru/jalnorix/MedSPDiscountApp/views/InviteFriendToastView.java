package ru.jalnorix.MedSPDiscountApp.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The inflated toast_invite_friend view: icon, text and a line for the server's error message.
 */
public class InviteFriendToastView extends CartToastView {

    private final TextView descError;

    public InviteFriendToastView(View view, ImageView icon, TextView description, TextView descError) {
        super(view, icon, description);
        this.descError = descError;
    }

    public void setDescError(String message) {
        descError.setText(message);
        descError.setVisibility(View.VISIBLE);
    }
}
