/*
 * Static helpers that show a dialog or a short toast from any thread by posting the work to a
 * handler on the main looper. Errors raised while displaying are caught inside the posted task.
 */
package ru.jalnorix.MedSPDiscountApp.utils.alert;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class Alert {
    /**
     * Shared by dialogs and toasts. It is bound to the main looper, so the UI calls run on the
     * main thread.
     */
    private static final Handler toastHandler = new Handler(Looper.getMainLooper());

    public static void dialog(Context context, String title, String message) {
        toastHandler.post(() -> {
            try {
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.setTitle(title);
                dialog.setMessage(message);
                // The single neutral Ok button only dismisses the dialog.
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", (dialog1, which) -> dialog1.dismiss());
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static void show(Context context, String message) {
        toastHandler.post(() -> {
            try {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.e(Alert.class.getSimpleName(), e.getMessage());
            }
        });
    }

    public static void showError(Context context) {
        // showError and showNetworkError pass fixed texts to show.
        show(context, "Error");
    }

    public static void showNetworkError(Context context) {
        show(context, "Проверьте ваше интернет-соединение");
    }
}
