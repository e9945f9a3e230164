/*
 * Tests the availability sheet of a catalogue item. openSheet taps the item's check button and
 * waits for the dialog fragment tagged with the sheet's class name. For a colour in stock, the
 * city of each shop row and its "location — sizes" pair are collected and compared. For a colour
 * without stock, the sheet shows its no-data message.
 */
package ru.jalnorix.MedSPDiscountApp.ui.product_availability;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ProductAvailabilityTest extends BackendTest {

    private static DialogFragment openSheet(MainActivity main) {
        main.findViewById(R.id.checkAvailability).performClick();
        String tag = ProductAvailabilityFragment.class.getName();
        // The sheet is added asynchronously, so its tag is awaited before the lookup.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void availabilityListsShopsWithTheirSizesOrNoStock() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        openItem(main, "Мужчинам", "Брюки", "Брюки «Комфорт»", "Бордовый");
        DialogFragment sheet = openSheet(main);
        RecyclerView shops = sheet.requireView().findViewById(R.id.rv_product_availability);
        // Both lists come from the same rows in the same order, so index i pairs a shop with its
        // sizes.
        List<String> names = rowTexts(shops, R.id.product_location), sizes = rowTexts(shops, R.id.product_sizes);
        List<String> cities = new ArrayList<>();
        Set<String> rows = new TreeSet<>();
        for (int i = 0; i < names.size(); i++) {
            // The city is the text before the first comma, e.g. "Москва, ТЦ Южный" gives "Москва".
            cities.add(names.get(i).split(",")[0]);
            // The pairs go into a sorted set, so only which rows appear is checked, not their
            // order within a city.
            rows.add(names.get(i) + " — " + sizes.get(i));
        }
        // Replies for the sizes come in any order; the screen orders the shops by city.
        assertEquals(List.of("Москва", "Москва", "Москва", "Санкт-Петербург", "Санкт-Петербург", "Казань"), cities);
        assertEquals(new TreeSet<>(List.of("Москва, ТЦ Центральный — Размеры: S, L, XXL", "Москва, ТЦ Южный — Размеры: S, XXL",
                "Москва, ТЦ Северный — Размеры: S, L, XXL", "Санкт-Петербург, ТЦ Невский — Размеры: L",
                "Санкт-Петербург, ТЦ Московский — Размеры: S, L, XXL", "Казань, ТЦ Кольцо — Размеры: L, XXL")), rows);

        // Closes the sheet and returns to the showcase before the other colour is picked.
        sheet.requireDialog().onBackPressed();
        main.findViewById(R.id.back_layout).performClick();
        tapRow(shown(main, R.id.showcaseRecycler), "Брюки «Комфорт»", "Голубой");
        // The sheet must open for the new colour, so the item screen is awaited showing it.
        waitFor(() -> main.findViewById(R.id.itemColorState) != null
                && ((TextView) main.findViewById(R.id.itemColorState)).getText().toString().equals("Голубой"));
        View empty = openSheet(main).requireView();
        waitFor(() -> empty.findViewById(R.id.info_not_available).isShown());
        assertEquals("Не удалось получить наличие товара",
                ((TextView) empty.findViewById(R.id.info_not_available)).getText().toString());
    }
}
