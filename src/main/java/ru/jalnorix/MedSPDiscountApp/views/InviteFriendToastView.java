package ru.jalnorix.MedSPDiscountApp.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The inflated toast_invite_friend view: icon, text and a line for the server's error message.
 */
public class InviteFriendToastView {

    private final View view;
    private final ImageView icon;
    private final TextView description;
    private final TextView descError;

    public InviteFriendToastView(View view, ImageView icon, TextView description, TextView descError) {
        this.view = view;
        this.icon = icon;
        this.description = description;
        this.descError = descError;
    }

    public View getView() {
        return view;
    }

    public void setIconResource(int resId) {
        icon.setImageResource(resId);
    }

    public void setDescription(int resId) {
        description.setText(resId);
    }

    public void setDescError(String message) {
        descError.setText(message);
        descError.setVisibility(View.VISIBLE);
    }
}
