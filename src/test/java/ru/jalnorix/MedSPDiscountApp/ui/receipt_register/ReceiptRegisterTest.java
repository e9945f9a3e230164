/*
 * Tests the receipt page. The page opens in a WebView with the user id and hash in its address,
 * and Back walks the page's history before it leaves the screen. Once the screen is left through
 * the bottom menu, Back acts on the new screen instead. top returns the fragment currently in the
 * main container.
 */
package ru.jalnorix.MedSPDiscountApp.ui.receipt_register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.DiscountNewFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ReceiptRegisterTest extends BackendTest {

    @Test
    public void receiptPageOpensWithUserAndBackWalksPageHistoryFirst() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        // The home screen must be visible before its receipt tile is tapped.
        waitFor(() -> main.findViewById(R.id.discountMainView).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.receipt).performClick();
        waitFor(() -> main.findViewById(R.id.webView) != null);
        assertEquals("Регистрация чека", ((TextView) main.findViewById(R.id.current_label)).getText().toString());
        WebView page = main.findViewById(R.id.webView);
        // The address expected for the demo account: its user id 1001 and the stored hash.
        String first = "https://receipts.example/?fromApp&userId=1001&hash=" + LoginKV.getUserHash(main);
        assertEquals(first, shadowOf(page).getLastLoadedUrl());

        // The user follows a link in the page (Robolectric's WebView keeps no history: the host records the
        // two pages), then goes back twice: to the first page, then home.
        shadowOf(page).pushEntryToHistory(first);
        shadowOf(page).pushEntryToHistory("https://receipts.example/check");
        main.getOnBackPressedDispatcher().onBackPressed();
        // With two entries in history, the first Back calls goBack once and the receipt screen
        // stays on top.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertEquals(ReceiptRegisterFragment.class, top(main).getClass());
        main.getOnBackPressedDispatcher().onBackPressed();
        // With one entry left, the second Back leaves the page for the home screen.
        waitFor(() -> top(main) instanceof DiscountNewFragment);

        // Left by the bottom menu, the page takes no later Back press: Back leaves the subcategory.
        main.findViewById(R.id.receipt).performClick();
        waitFor(() -> top(main) instanceof ReceiptRegisterFragment);
        main.checkBottomMenuItem(R.id.bottom_menu_item_catalog);
        tapRow(shown(main, R.id.catalogRecycler), "Обувь и аксессуары");
        // Waits for the subcategory list, so the Back below is pressed on it.
        shown(main, R.id.subcategoryRecycler);
        main.getOnBackPressedDispatcher().onBackPressed();
        // Back returns to the catalogue list; the receipt page left earlier takes no part.
        shown(main, R.id.catalogRecycler);
    }

    private static Object top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }
}
