/*
 * Tests the shops path from the home screen's quick actions. The fourth tile opens the list of
 * cities, a city opens its shops, and a shop opens its details. A city with a single shop skips
 * the shop list. list waits until a screen of the given class is on top with its list filled, top
 * returns the fragment in the main container, and text reads a TextView from an activity or from a
 * view.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_regions;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.shop_details.ShopDetailsFragment;
import ru.jalnorix.MedSPDiscountApp.ui.shop_in_region.ShopInRegionsFragment;

public class ShopsTest extends BackendTest {

    @Test
    public void citiesLeadToShopsAndShopDetails() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        RecyclerView quick = main.findViewById(R.id.quickActionRecyclerView);
        // All five tiles must be bound before scrolling to the fourth.
        waitFor(() -> quick.getAdapter() != null && quick.getAdapter().getItemCount() == 5);
        // Position 3 may lie off screen, so it is scrolled to and its holder awaited before it is
        // read.
        quick.scrollToPosition(3);
        waitFor(() -> quick.findViewHolderForAdapterPosition(3) != null);
        View shopsTile = quick.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Наши магазины", text(shopsTile, R.id.titleQuickAction));
        shopsTile.findViewById(R.id.quickActionFrame).performClick();

        RecyclerView cities = list(main, ShopRegionsFragment.class, R.id.citiesRecycler, 3);
        assertEquals("Города", text(main, R.id.current_label));
        assertEquals("Санкт-Петербург", text(cities.getChildAt(1), R.id.cityName));
        // The first city is opened; the label checked next names it.
        cities.getChildAt(0).findViewById(R.id.cityView).performClick();

        RecyclerView shops = list(main, ShopInRegionsFragment.class, R.id.shopsRecycler, 3);
        assertEquals("Москва", text(main, R.id.current_label));
        assertEquals("ул. Тверская, 10", text(shops.getChildAt(0), R.id.shopAddressText));
        shops.getChildAt(0).findViewById(R.id.shopView).performClick();

        waitFor(() -> top(main) instanceof ShopDetailsFragment);
        assertEquals("ТЦ Центральный", text(main, R.id.current_label));
        assertEquals("Тверская", text(main, R.id.shopDetailsStationText));
        assertEquals("ул. Тверская, 10", text(main, R.id.shopDetailsAddressText));
        assertEquals("+7 800 000-00-00", text(main, R.id.shopDetailsPhoneText));
        assertEquals("10:00–21:00", text(main, R.id.shopDetailsTimeText));

        // A city with one shop opens that shop at once.
        main.getOnBackPressedDispatcher().onBackPressed();
        main.getOnBackPressedDispatcher().onBackPressed();
        // Index 2 is read from the laid-out children, which list only guarantees to be non-empty.
        list(main, ShopRegionsFragment.class, R.id.citiesRecycler, 3).getChildAt(2).findViewById(R.id.cityView).performClick();
        waitFor(() -> top(main) instanceof ShopDetailsFragment);
        assertEquals("ул. Петербургская, 1", text(main, R.id.shopDetailsAddressText));
    }

    private static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /** Waits for the screen of that class to show its list with the given number of rows. */
    private static RecyclerView list(MainActivity main, Class<?> screen, int id, int rows) {
        // Checks the adapter's count and that some rows are laid out, since getChildAt reads
        // laid-out children and returns null on an empty list.
        waitFor(() -> screen.isInstance(top(main)) && top(main).getView() != null
                && ((RecyclerView) top(main).requireView().findViewById(id)).getAdapter().getItemCount() == rows
                && ((RecyclerView) top(main).requireView().findViewById(id)).getChildCount() > 0);
        return top(main).requireView().findViewById(id);
    }

    private static String text(Object root, int id) {
        // A root that is not a MainActivity is cast to View, so any other type throws
        // ClassCastException.
        View view = root instanceof MainActivity ? ((MainActivity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
