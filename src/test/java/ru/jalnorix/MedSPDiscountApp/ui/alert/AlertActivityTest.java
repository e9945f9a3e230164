/*
 * Starts AlertActivity with title, message and type extras. Checks that it shows them in an
 * AlertDialog whose neutral Ok button finishes the activity.
 */
package ru.jalnorix.MedSPDiscountApp.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.jalnorix.MedSPDiscountApp.BackendTest;

public class AlertActivityTest extends BackendTest {

    @Test
    public void alertShowsTitleAndMessageOfItsIntent() {
        Intent intent = new Intent(context(), AlertActivity.class)
                .putExtra("title", "Заказ собран")
                .putExtra("message", "Заказ № 5001 ждёт вас в магазине")
                .putExtra("type", 1);
        // setup runs create, start and resume, so the dialog is already shown when the next line
        // asks for it.
        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class, intent).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title view id comes from appcompat because the dialog is an androidx.appcompat
        // AlertDialog.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Заказ собран", title.getText().toString());
        assertEquals("Заказ № 5001 ждёт вас в магазине", message.getText().toString());
        Button ok = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Ok", ok.getText().toString());
        ok.performClick();
        // Idling the main looper runs the work posted by the click before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(alert.isFinishing());
    }
}
