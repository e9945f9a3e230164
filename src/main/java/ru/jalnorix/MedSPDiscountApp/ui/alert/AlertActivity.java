/*
 * Shows one dialog whose title and message come from the launching intent's extras, and finishes
 * the activity once that dialog goes away, whether through its Ok button or any other dismissal.
 * The activity has no layout of its own, so the dialog is all it displays.
 */
package ru.jalnorix.MedSPDiscountApp.ui.alert;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class AlertActivity extends AppCompatActivity {
    /**
     * Both the Ok button and the dismiss listener call this, so finish runs on either path.
     */
    private void dismiss(DialogInterface dialogInterface){
        dialogInterface.dismiss();
        finish();
    }
    private void showPlainDialog(String message, String title) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        AlertDialog alertDialog = dialog.create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", (d, w) -> dismiss(d));
        alertDialog.setOnDismissListener(dialogInterface -> dismiss(dialogInterface));
        alertDialog.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final Bundle bundle = getIntent().getExtras();
        String message = null;
        String title = null;
        int type = 0;

        // Without extras, title and message stay null and type stays 0.
        if (bundle != null) {
            title = bundle.getString("title");
            message = bundle.getString("message");
            // getInt gives 0 when the key is absent; the value is only printed.
            type = bundle.getInt("type");
        }

        System.out.println(type);
        showPlainDialog(message, title);
    }

}
