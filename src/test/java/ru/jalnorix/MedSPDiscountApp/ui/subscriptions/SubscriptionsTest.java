/*
 * Opens My subscriptions from the personal account twice. First, with the server down, it expects
 * the loading error text. Then, with the server up, it expects one subscription whose article has
 * four dot-separated parts, and tapping that row must open the robe's item screen.
 */
package ru.jalnorix.MedSPDiscountApp.ui.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class SubscriptionsTest extends BackendTest {

    @Test
    public void subscriptionOpensItsItem() throws Exception {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        // With the server down the screen says that loading failed.
        whileServerDown(() -> tapRow(shown(main, R.id.recycler_view), "Мои подписки"),
                () -> main.findViewById(R.id.no_subscriptions) != null && main.findViewById(R.id.no_subscriptions).isShown());
        // The error text is read from the no_subscriptions view itself.
        assertEquals("Произошла ошибка. Попробуйте позже", textOf(main.findViewById(R.id.no_subscriptions), R.id.no_subscriptions));
        // back_layout returns to the account menu so its row can be tapped again.
        main.findViewById(R.id.back_layout).performClick();
        tapRow(shown(main, R.id.recycler_view), "Мои подписки");
        RecyclerView subscriptions = shown(main, R.id.subsRecyclerView);
        List<String> articles = rowTexts(subscriptions, R.id.subscriptionArt);
        assertEquals(1, articles.size());
        // The article must be A followed by four dot-separated numbers; the actual article is the
        // failure message.
        assertTrue(articles.get(0), articles.get(0).matches("A\\d+\\.\\d+\\.\\d+\\.\\d+"));
        // The row is found by its article text.
        tapRow(subscriptions, articles.get(0));
        assertEquals("Халат «Классик»", textOf(shown(main, R.id.itemMainView), R.id.itemName));
    }
}
