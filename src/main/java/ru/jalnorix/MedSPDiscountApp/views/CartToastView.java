package ru.jalnorix.MedSPDiscountApp.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The inflated toast_cart_add view with its icon and text, for a custom toast (the other toast views add to it).
 */
public class CartToastView {

    private final View view;
    private final ImageView icon;
    private final TextView description;

    public CartToastView(View view, ImageView icon, TextView description) {
        this.view = view;
        this.icon = icon;
        this.description = description;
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
}
