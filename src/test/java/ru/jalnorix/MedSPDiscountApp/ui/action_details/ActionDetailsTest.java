/*
 * Checks that tapping the first action tile on a signed-in home screen opens the action bottom
 * sheet. The sheet must show the demo action's title and description, the card's barcode number
 * with a rendered barcode image, today's date and a live clock.
 */
package ru.jalnorix.MedSPDiscountApp.ui.action_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ActionDetailsTest extends BackendTest {

    @Test
    public void actionTileShowsTextWithCardBarcodeAndClock() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        RecyclerView actions = main.findViewById(R.id.actionsRecyclerView);
        // Tiles exist only once the actions have loaded, so the test waits for at least one child
        // before tapping.
        waitFor(() -> actions.getChildCount() > 0);

        actions.getChildAt(0).findViewById(R.id.actionFrame).performClick();
        // The sheet is looked up by the literal tag ActionBottomDialogFragment, not by a class
        // name.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ActionBottomDialogFragment") != null);
        View sheet = main.getSupportFragmentManager().findFragmentByTag("ActionBottomDialogFragment").requireView();
        assertEquals("Неделя халатов", textOf(sheet, R.id.discount_title));
        assertEquals("Неделя халатов: скидка 10 % при показе карты на кассе.", textOf(sheet, R.id.discount_details_description));
        assertEquals("4600000070070", textOf(sheet, R.id.tv_barcode));
        assertNotNull(((ImageView) sheet.findViewById(R.id.iv_barcode)).getDrawable());
        // The date is compared with today formatted as dd.MM.yyyy in the default locale.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date()), textOf(sheet, R.id.discount_date));
        // The time changes every second, so only its shape of two digits for each of hours,
        // minutes and seconds is checked.
        assertTrue(textOf(sheet, R.id.discount_time).matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
