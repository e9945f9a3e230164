package ru.jalnorix.MedSPDiscountApp.ui.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;

import backend.BackendServer;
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
        int port = backend.port();
        backend.stop();
        tapRow(shown(main, R.id.recycler_view), "Мои подписки");
        assertEquals("Произошла ошибка. Попробуйте позже", textOf(shown(main, R.id.no_subscriptions), R.id.no_subscriptions));
        backend = BackendServer.start(port);
        signIn(State.DEMO_PHONE);
        main.findViewById(R.id.back_layout).performClick();
        tapRow(shown(main, R.id.recycler_view), "Мои подписки");
        RecyclerView subscriptions = shown(main, R.id.subsRecyclerView);
        List<String> articles = rowTexts(subscriptions, R.id.subscriptionArt);
        assertEquals(1, articles.size());
        assertTrue(articles.get(0), articles.get(0).matches("A\\d+\\.\\d+\\.\\d+\\.\\d+"));
        tapRow(subscriptions, articles.get(0));
        assertEquals("Халат «Классик»", textOf(shown(main, R.id.itemMainView), R.id.itemName));
    }
}
