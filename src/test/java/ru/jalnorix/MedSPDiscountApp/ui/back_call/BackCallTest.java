/*
 * Checks the call-back request from the cabinet. The first request shows the server's accepted
 * status, and a second shows that the request was already taken.
 */
package ru.jalnorix.MedSPDiscountApp.ui.back_call;

import android.widget.TextView;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class BackCallTest extends BackendTest {

    /** Taps the cabinet's call-back row and waits for the sheet's status to read the text. */
    private static BackCallFragment requestShows(MainActivity main, String status) {
        // The row is found by its label, not by its position.
        tapRow(shown(main, R.id.recycler_view), "Заказать звонок");
        waitFor(() -> {
            BackCallFragment sheet = (BackCallFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(BackCallFragment.class.getName());
            // The sheet and its dialog may not exist yet, so either being null counts as not
            // shown.
            TextView shown = sheet == null || sheet.getDialog() == null ? null
                    : sheet.getDialog().findViewById(R.id.tv_back_call_status);
            return shown != null && status.equals(shown.getText().toString());
        });
        return (BackCallFragment) main.getSupportFragmentManager().findFragmentByTag(BackCallFragment.class.getName());
    }

    @Test
    public void callBackRequestShowsServerAnswer() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        // The first sheet is dismissed so the second tap opens a new one for the tag lookup to
        // find.
        requestShows(main, "Ожидайте, мы вам перезвоним").dismiss();
        requestShows(main, "Заявка уже принята, ожидайте звонка");
    }
}
