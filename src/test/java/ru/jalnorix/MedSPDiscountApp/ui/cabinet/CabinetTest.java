/*
 * Checks the cabinet tab in two states. Signed in, it shows the personal and corporate cards and
 * seven menu rows, and it reloads the cards when the corporate card is made active. Signed out, it
 * offers a card and opens the login sheet. text reads views in bound rows, and openCabinet
 * switches to the tab and returns the card carousel.
 */
package ru.jalnorix.MedSPDiscountApp.ui.cabinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class CabinetTest extends BackendTest {

    /** The text of a view with the given id in the list's row at position, or "" when hidden. */
    private static String text(RecyclerView list, int position, int id) {
        TextView view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        // Hidden views give an empty string, but callers still join with spaces. For example the
        // name, empty discount and button give "Дисконтная карта Сделать активной" with a single
        // space, since trailing parts are empty.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** Taps the bottom menu's personal-account item and returns the cabinet's card carousel. */
    private static RecyclerView openCabinet(MainActivity main) {
        // The card carousel is only in the view tree after the tab has switched, so the test waits
        // for it.
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        waitFor(() -> main.findViewById(R.id.cardsRecyclerView) != null);
        return main.findViewById(R.id.cardsRecyclerView);
    }

    @Test
    public void makingCorporateCardActiveReloadsCards() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        RecyclerView cards = openCabinet(main);
        RecyclerView rows = main.findViewById(R.id.recycler_view);
        // Rows are read only once bound, which is why it waits for the second card and the first
        // menu row.
        waitFor(() -> cards.findViewHolderForAdapterPosition(1) != null
                && rows.findViewHolderForAdapterPosition(0) != null);
        String personal = text(cards, 0, R.id.cardName) + " " + text(cards, 0, R.id.discountCard) + " "
                + text(cards, 0, R.id.toNextCard);
        // The personal card's number, percent and rubles vary, so they are matched by pattern. The
        // first argument puts the actual text in the failure message.
        assertTrue(personal, personal.matches("Дисконтная карта \\d+ До \\d+ %: [\\d ]+ ₽"));
        assertEquals("Клиника «Здоровье» 15 Сделать активной", text(cards, 1, R.id.cardName) + " "
                + text(cards, 1, R.id.discountCard) + " " + text(cards, 1, R.id.activateCardButton));
        // A signed-in cabinet has seven menu rows, beginning with orders.
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("Мои заказы", text(rows, 0, R.id.title));

        // A reload is seen as a new adapter set on the carousel, so the old one is kept for
        // comparison.
        RecyclerView.Adapter<?> before = cards.getAdapter();
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.activateCardButton).performClick();
        waitFor(() -> cards.getAdapter() != before && cards.findViewHolderForAdapterPosition(1) != null);
        // After activation the corporate card moves to position 0, and the personal card moves to
        // 1 with an activate button.
        assertEquals("Клиника «Здоровье»", text(cards, 0, R.id.cardName));
        assertEquals("Дисконтная карта Сделать активной",
                text(cards, 1, R.id.cardName) + " " + text(cards, 1, R.id.activateCardButton));
    }

    @Test
    public void signedOutCabinetOffersLogin() {
        // No signIn call, so the cabinet is opened signed out.
        MainActivity main = startApp();
        RecyclerView cards = openCabinet(main);
        RecyclerView rows = main.findViewById(R.id.recycler_view);
        waitFor(() -> cards.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Информация Позвонить менеджеру", text(rows, 0, R.id.title) + " " + text(rows, 1, R.id.title));
        assertEquals("Получить карту", text(cards, 0, R.id.activateCardButton));
        // Tapping the offered card opens the login sheet.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardConstraintLayout).performClick();
        shown(main, AuthenticationFragment.class);
    }
}
