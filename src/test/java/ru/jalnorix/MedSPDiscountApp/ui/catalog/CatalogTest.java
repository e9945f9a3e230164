/*
 * Walks the catalogue tab. It covers the top categories, a search with its results and label, and
 * a return to the categories, then into one category's subcategories with its breadcrumb labels.
 */
package ru.jalnorix.MedSPDiscountApp.ui.catalog;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class CatalogTest extends BackendTest {

    @Test
    public void catalogueShowsCategoriesSubcategoriesAndSearches() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        main.checkBottomMenuItem(R.id.bottom_menu_item_catalog);
        assertEquals(List.of("Женщинам", "Мужчинам", "Обувь и аксессуары"),
                rowTexts(shown(main, R.id.catalogRecycler), R.id.catalogItemText));
        assertEquals("Каталог", ((TextView) main.findViewById(R.id.current_label)).getText().toString());

        EditText search = main.findViewById(R.id.searchView);
        search.setText("куртка");
        // The search runs on the keyboard's search action, not on the typed text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Each found jacket is listed twice, so the results hold six rows for three names.
        assertEquals(List.of("Куртка «Классик»", "Куртка «Классик»", "Куртка «Комфорт»", "Куртка «Комфорт»",
                "Куртка «Стиль»", "Куртка «Стиль»"), rowTexts(shown(main, R.id.showcaseRecycler), R.id.showcaseItemName));
        assertEquals("Результаты поиска", ((TextView) main.findViewById(R.id.current_label)).getText().toString());

        // The back control returns from the results to the category list.
        main.findViewById(R.id.back_layout).performClick();
        tapRow(shown(main, R.id.catalogRecycler), "Мужчинам");
        assertEquals(List.of("Костюмы", "Куртки", "Брюки"),
                rowTexts(shown(main, R.id.subcategoryRecycler), R.id.subcategoryItemText));
        // previous_label and current_label read as a breadcrumb, catalogue then category.
        assertEquals("Каталог Мужчинам", ((TextView) main.findViewById(R.id.previous_label)).getText() + " "
                + ((TextView) main.findViewById(R.id.current_label)).getText());
    }
}
