/*
 * Tests the sheet that lets a user subscribe to the arrival of a missing size of a black robe. It
 * covers which size rows can be picked and how failures with the server down leave the sheet
 * usable. openItem reaches the item's page, and the notifyArrival button opens the sheet. The
 * sheet's size list and subscribe button are then checked before and after each server call.
 */
package ru.jalnorix.MedSPDiscountApp.ui.arrival_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ArrivalNotificationTest extends BackendTest {

    /**
     * A size row's button is enabled only for a size the user can still subscribe to: 48 is not,
     * 56 is, until the subscription succeeds.
     */
    private static boolean enabled(RecyclerView sizes, int position) {
        return row(sizes, position).findViewById(R.id.btn_size).isEnabled();
    }

    /** Runs the step with the server down and waits for the sheet's toast that tells of the failure. */
    private static void whileServerDown(Runnable step) throws Exception {
        // Old toasts are cleared first, so a failure toast left from an earlier step cannot end
        // the wait at once.
        ShadowToast.reset();
        // Hands the step to the inherited two-argument overload, with the wait ending once the
        // latest toast is the sheet's error text.
        whileServerDown(step, () -> "Произошла ошибка. Попробуйте позже".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void subscribingToAMissingSizeMarksItSubscribed() throws Exception {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        openItem(main, "Женщинам", "Халаты", "Халат «Классик»", "Чёрный");
        String tag = ArrivalNotificationFragment.class.getName();
        // With the server down the sheet says it could not load; opened again, it loads.
        whileServerDown(() -> main.findViewById(R.id.notifyArrival).performClick());
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).dismiss();
        main.findViewById(R.id.notifyArrival).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View sheet = main.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        RecyclerView sizes = sheet.findViewById(R.id.sizesRecycler);
        // The sheet lists sizes 48 and 56, and only 56 is open to a subscription.
        assertEquals(List.of("48", "56"), rowTexts(sizes, R.id.btn_size));
        assertFalse(enabled(sizes, 0));
        assertTrue(enabled(sizes, 1));

        // The size must be chosen before the subscribe button is used.
        tapRow(sizes, "56");
        Button subscribe = sheet.findViewById(R.id.button_subscribe);
        assertEquals("Подписаться", subscribe.getText().toString());
        // With the server down the subscription fails, and the button is unlocked to try again.
        whileServerDown(subscribe::performClick);
        // After the failed call the button is enabled again, with its original label.
        assertTrue(subscribe.isEnabled());
        assertEquals("Подписаться", subscribe.getText().toString());
        subscribe.performClick();
        waitFor(() -> subscribe.getText().toString().equals("Вы подписаны"));
        // A success changes the label and disables both the 56 row and the button, so the same
        // size cannot be subscribed to twice.
        assertFalse(enabled(sizes, 1));
        assertFalse(subscribe.isEnabled());
    }
}
