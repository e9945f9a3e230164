/*
 * Opens the notification list from the personal-account tab as the demo user. It checks the newest
 * push's header and body, and that tapping the push marks it read on the test backend. It then
 * follows the oldest push's detail link to the Халаты showcase, comes back, and checks that
 * tapping that push marks it read as well. Read flags are read from the backend through
 * serverPushes, by the same index as the list row.
 */
package ru.jalnorix.MedSPDiscountApp.ui.notification_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.showcase.ShowcaseFragment;

public class NotificationCenterTest extends BackendTest {

    @Test
    public void bellListsPushesMarksReadAndOpensLink() {
        signIn(State.DEMO_PHONE);
        MainActivity activity = startApp();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view))
                .setSelectedItemId(R.id.bottom_menu_item_personal_account);
        // The bell is reached only after the tab switch, because shown expects the view to be on
        // screen.
        shown(activity, R.id.notification_layout).performClick();
        RecyclerView list = shown(activity, R.id.recycler_view_notifications);
        assertEquals("Уведомления", textOf(activity.getWindow().getDecorView(), R.id.current_label));

        // Row 0 holds the newest push, order 5003.
        View newest = row(list, 0);
        assertEquals("Заказ №5003", textOf(newest, R.id.tv_notification_header));
        assertEquals("Заказ №5003 оформлен.", textOf(newest, R.id.tv_notification_body));
        assertTrue(newest.isEnabled());
        newest.performClick();
        // The read flag is set on the server side after the tap, so the check polls until it reads
        // 1.
        waitFor(() -> serverPushes().get(0).getRead() == 1);

        // The last row holds the welcome push; its tv_detail link opens the showcase rather than
        // the push itself.
        View welcome = row(list, list.getAdapter().getItemCount() - 1);
        assertEquals("Ваша скидка по карте 3 %. Посмотрите новинки:", textOf(welcome, R.id.tv_notification_body));
        welcome.findViewById(R.id.tv_detail).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof ShowcaseFragment);
        assertEquals("Халаты", textOf(activity.getWindow().getDecorView(), R.id.current_label));

        // Back to the list, opening another unread push still marks it read.
        activity.getOnBackPressedDispatcher().onBackPressed();
        RecyclerView again = shown(activity, R.id.recycler_view_notifications);
        int last = again.getAdapter().getItemCount() - 1;
        // Following the detail link left the push unread: its flag is still 0 here.
        assertEquals(0, serverPushes().get(last).getRead());
        row(again, last).performClick();
        waitFor(() -> serverPushes().get(last).getRead() == 1);
    }
}
