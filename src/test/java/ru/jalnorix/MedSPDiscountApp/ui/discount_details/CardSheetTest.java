/*
 * Drives the demo account through the discount card sheet twice. From the home card label, the
 * personal sheet must show its title, discount line and barcode number and image. From the
 * Cabinet, once the second listed card is activated, the corporate sheet must show its own clinic
 * title, discount and barcode. Both sheets are found under the same fragment tag, so the test
 * tells them apart by class. The helpers poll the fragment manager for a sheet and read TextViews
 * out of it.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class CardSheetTest extends BackendTest {

    @Test
    public void cardLabelAndCabinetCardShowNumberAndBarcode() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        waitFor(() -> main.findViewById(R.id.discountMainView).getVisibility() == View.VISIBLE);

        // The home card label shows the personal card, the corporate one being not in use.
        main.findViewById(R.id.discount_card_layout).performClick();
        DialogFragment personal = sheet(main, "DiscountBottomDialogFragment");
        assertEquals(DiscountBottomDialogFragment.class, personal.getClass());
        assertEquals("Дисконтная карта", text(personal, R.id.discount_title));
        // Only the start of the description is fixed; whatever follows "До 7 %: " is not checked.
        assertTrue(text(personal, R.id.discount_details_description).startsWith("Ваша скидка: 5%\nДо 7 %: "));
        assertEquals("4600000070070", text(personal, R.id.tv_barcode));
        // The barcode number alone is not enough: the image view must also hold a drawable.
        assertNotNull(((ImageView) personal.requireView().findViewById(R.id.iv_barcode)).getDrawable());
        // The personal sheet is closed first so that the later lookup under the same tag is not
        // answered by this sheet.
        personal.requireDialog().onBackPressed();

        // In the Cabinet the corporate card is made active, then shown.
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        // Both rows must be laid out, since getChildAt(1) below reads the second row.
        waitFor(() -> main.findViewById(R.id.cardsRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.cardsRecyclerView)).getChildCount() == 2);
        RecyclerView cards = main.findViewById(R.id.cardsRecyclerView);
        // After activation the corporate card moves to the first row, which is why the wait reads
        // the first row's name.
        cards.getChildAt(1).findViewById(R.id.activateCardButton).performClick();
        waitFor(() -> cards.getChildCount() == 2 && "Клиника «Здоровье»".equals(
                ((TextView) cards.getChildAt(0).findViewById(R.id.cardName)).getText().toString()));
        cards.getChildAt(0).findViewById(R.id.cardConstraintLayout).performClick();
        DialogFragment corp = sheet(main, "DiscountBottomDialogFragment");
        assertEquals(CorpDiscountBottomDialogFragment.class, corp.getClass());
        assertEquals("Клиника «Здоровье»", text(corp, R.id.discount_title));
        // Unlike the personal sheet, the corporate description is compared whole.
        assertEquals("Ваша скидка: 15%", text(corp, R.id.discount_details_description));
        assertEquals("4650000070075", text(corp, R.id.tv_barcode));
    }

    /**
     * Polls for the tag until the fragment also has a view, so callers can call requireView at
     * once. The one-element array lets the lambda hand the found fragment back.
     */
    private static DialogFragment sheet(MainActivity main, String tag) {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = main.getSupportFragmentManager().findFragmentByTag(tag)) != null && f[0].getView() != null);
        return (DialogFragment) f[0];
    }

    /**
     * The id must name a TextView inside the sheet; otherwise the cast or the null lookup fails
     * the test.
     */
    private static String text(Fragment sheet, int id) {
        return ((TextView) sheet.requireView().findViewById(id)).getText().toString();
    }
}
