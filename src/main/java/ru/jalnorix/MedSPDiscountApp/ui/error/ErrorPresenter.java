/*
 * Shows modal error dialogs over an Activity. There are seven public methods, one for each error
 * layout. Every method follows the same steps: it builds an AlertDialog with no title and a
 * transparent window background, then inflates its layout. It wires that layout's ok_button to
 * cancel the dialog, and then shows it. showError and showErrorCoupon also put the caller's text
 * into the layout's text view. No state is kept, so every call creates a new dialog.
 */
package ru.jalnorix.MedSPDiscountApp.ui.error;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalnorix.MedSPDiscountApp.R;

public class ErrorPresenter {

    /**
     * Shows the dialog_auth_error layout with only an OK button to close it.
     */
    public void showAuthError(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // Must run before the dialog's content is installed, which happens on show(). Requesting a
        // window feature after content is added throws an AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, only the inflated layout is drawn, not the
            // default dialog frame behind it. getWindow can return null, which is why the call is
            // guarded.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Inflated with a null parent, so the root's XML layout params are not applied. The cast
        // requires the layout root to be a ConstraintLayout, or a ClassCastException is thrown.
        final ConstraintLayout layout = (ConstraintLayout) activity.getLayoutInflater()
                .inflate(R.layout.dialog_auth_error, null);

        Button buttonOk = layout.findViewById(R.id.ok_button);
        buttonOk.setOnClickListener((View v) -> {
            // cancel() dismisses the dialog and would also fire an OnCancelListener if one were
            // set, though none is.
            dialog.cancel();
        });

        // The view is set before show() so the content is in place when the dialog is first drawn.
        dialog.setView(layout);
        dialog.show();
    }

    /**
     * Same steps as showAuthError, using the dialog_enter_user_error layout.
     */
    public void showEnterUserError(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final ConstraintLayout layout = (ConstraintLayout) activity.getLayoutInflater()
                .inflate(R.layout.dialog_enter_user_error, null);

        Button buttonOk = layout.findViewById(R.id.ok_button);
        buttonOk.setOnClickListener((View v) -> {
            dialog.cancel();
        });

        dialog.setView(layout);
        dialog.show();
    }

    /**
     * Same steps with dialog_error, plus the caller's message placed into the layout's text view.
     */
    public void showError(Activity activity, String text) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final ConstraintLayout layout = (ConstraintLayout) activity.getLayoutInflater()
                .inflate(R.layout.dialog_error, null);

        TextView textViewError = layout.findViewById(R.id.text);
        // The text view is filled before the dialog is shown, so the message is present on first
        // draw.
        textViewError.setText(text);

        Button buttonOk = layout.findViewById(R.id.ok_button);
        buttonOk.setOnClickListener((View v) -> {
            dialog.cancel();
        });

        dialog.setView(layout);
        dialog.show();
    }

    /**
     * Same steps with the dialog_error_banned layout and no custom text.
     */
    public void showErrorBanned(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final ConstraintLayout layout = (ConstraintLayout) activity.getLayoutInflater()
                .inflate(R.layout.dialog_error_banned, null);

        Button buttonOk = layout.findViewById(R.id.ok_button);
        buttonOk.setOnClickListener((View v) -> {
            dialog.cancel();
        });

        dialog.setView(layout);
        dialog.show();
    }

    /**
     * Works like showError but inflates dialog_error_coupon. That layout must also contain views
     * with the ids text and ok_button, or findViewById returns null here.
     */
    public void showErrorCoupon(Activity activity, String text) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final ConstraintLayout layout = (ConstraintLayout) activity.getLayoutInflater()
                .inflate(R.layout.dialog_error_coupon, null);

        TextView textViewError = layout.findViewById(R.id.text);
        textViewError.setText(text);

        Button buttonOk = layout.findViewById(R.id.ok_button);
        buttonOk.setOnClickListener((View v) -> {
            dialog.cancel();
        });

        dialog.setView(layout);
        dialog.show();
    }

    /**
     * Same steps with the dialog_phone_format_error layout.
     */
    public void showPhoneFormatError(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final ConstraintLayout layout = (ConstraintLayout) activity.getLayoutInflater()
                .inflate(R.layout.dialog_phone_format_error, null);

        Button buttonOk = layout.findViewById(R.id.ok_button);
        buttonOk.setOnClickListener((View v) -> {
            dialog.cancel();
        });

        dialog.setView(layout);
        dialog.show();
    }

    /**
     * Same steps with the dialog_sms_error layout.
     */
    public void showSMSCodeError(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        final ConstraintLayout layout = (ConstraintLayout) activity.getLayoutInflater()
                .inflate(R.layout.dialog_sms_error, null);

        Button buttonOk = layout.findViewById(R.id.ok_button);
        buttonOk.setOnClickListener((View v) -> {
            dialog.cancel();
        });

        dialog.setView(layout);
        dialog.show();
    }
}
