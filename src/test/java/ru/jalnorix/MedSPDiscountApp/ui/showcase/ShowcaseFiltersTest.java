/*
 * Drives the women's robes showcase through its filter screen and checks which colours the list
 * shows after each change. It signs in with the demo phone, opens Женщинам → Халаты, and expects
 * six rows. It then sets a price range, and through pick a size, a colour and a brand, and checks
 * both the filter summary and the narrowed list. Next it drops only the colour filter, and finally
 * it clears every filter and expects the original six rows back in their original order.
 */
package ru.jalnorix.MedSPDiscountApp.ui.showcase;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ShowcaseFiltersTest extends BackendTest {

    /** Opens the filter category of the row id, taps its rows with the texts (none: clears it) and goes back to the filters. */
    private static void pick(MainActivity main, int row, String... texts) {
        // Clicking the category row opens that category's option list, which the next line
        // requires to be shown.
        shown(main, row).performClick();
        RecyclerView options = shown(main, R.id.recycler_view);
        // An empty texts array empties this one category through its own clear button before
        // submitting.
        if (texts.length == 0) main.findViewById(R.id.clear_filters_button).performClick();
        for (String text : texts) tapRow(options, text);
        main.findViewById(R.id.submit_layout).performClick();
        // Requiring priceFromEdit again checks that submitting led back to the main filter screen
        // before the next pick starts.
        shown(main, R.id.priceFromEdit);
    }

    /**
     * Gives each showcase row's colour text in list order, so repeated colours count once per row.
     */
    private static List<String> colours(MainActivity main) {
        return rowTexts(shown(main, R.id.showcaseRecycler), R.id.showcaseItemColor);
    }

    @Test
    public void filtersNarrowTheShowcaseAndClear() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        main.checkBottomMenuItem(R.id.bottom_menu_item_catalog);
        tapRow(shown(main, R.id.catalogRecycler), "Женщинам");
        tapRow(shown(main, R.id.subcategoryRecycler), "Халаты");
        // Six robes: Белый and Синий appear twice each.
        assertEquals(List.of("Чёрный", "Белый", "Белый", "Синий", "Синий", "Зелёный"), colours(main));

        shown(main, R.id.filters_container).performClick();
        ((EditText) shown(main, R.id.priceFromEdit)).setText("4000");
        ((EditText) main.findViewById(R.id.priceToEdit)).setText("6200");
        pick(main, R.id.sizesLayout, "54");
        pick(main, R.id.colorsLayout, "Белый");
        pick(main, R.id.brandLayout, "Aurum");
        // The price fields show the typed values grouped in thousands ("4000" is shown as "4
        // 000"), so this also checks that formatting alongside the chosen size, colour and brand.
        assertEquals("4 000 6 200 54 Белый Aurum", text(main, R.id.priceFromEdit) + " " + text(main, R.id.priceToEdit)
                + " " + text(main, R.id.sizes) + " " + text(main, R.id.colors) + " " + text(main, R.id.brands));
        main.findViewById(R.id.submit_layout).performClick();
        // Only one robe passes price 4000–6200, size 54, Белый and Aurum together.
        assertEquals(List.of("Белый"), colours(main));
        // With a single row left, the first name and price views found belong to it; the price is
        // shown with a comma thousands separator and two decimals.
        assertEquals("Халат «Классик» 6,166.00 ₽", text(main, R.id.showcaseItemName) + " " + text(main, R.id.showcaseItemNewPrice));

        main.findViewById(R.id.filters_container).performClick();
        // No texts clears only the colours; the price, size and brand filters stay, which leaves
        // the black and the white robe.
        pick(main, R.id.colorsLayout);
        main.findViewById(R.id.submit_layout).performClick();
        assertEquals(List.of("Чёрный", "Белый"), colours(main));

        main.findViewById(R.id.filters_container).performClick();
        // Clearing all categories at once restores the unfiltered list.
        shown(main, R.id.clear_all_filters_button).performClick();
        main.findViewById(R.id.submit_layout).performClick();
        assertEquals(List.of("Чёрный", "Белый", "Белый", "Синий", "Синий", "Зелёный"), colours(main));
    }

    /**
     * The cast to TextView also covers the EditText price fields, since EditText extends TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) shown(main, id)).getText().toString();
    }
}
