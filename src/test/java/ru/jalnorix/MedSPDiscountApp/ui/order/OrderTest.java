/*
 * Opens an order from the personal-account tab and checks its details, items sheet, status history
 * and receipt link. openOrder taps the orders row, waits for the orders screen and taps the order
 * by number, returning the scroll view that holds the details. The test then reads the sums, opens
 * the items sheet from the first photo and the history sheet from the info icon, and checks that
 * the receipt opens as a VIEW intent on the backend's receipt URL.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.DeliveryHistoryFragment;
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.OrderItemsFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class OrderTest extends BackendTest {

    /** Opens the cabinet's orders row and taps the order with the number; returns the order's details. */
    public static View openOrder(MainActivity main, String number) {
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        tapRow(shown(main, R.id.recycler_view), "Мои заказы");
        // Waits until the orders screen's tv_no_orders view is in the layout before looking for
        // the order row.
        waitFor(() -> main.findViewById(R.id.tv_no_orders) != null);
        tapRow(main.findViewById(R.id.recycler_view), "Заказ № " + number);
        return shown(main, R.id.scroll_view);
    }

    @Test
    public void orderShowsDetailsItemsHistoryAndReceipt() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        View order = openOrder(main, "5001");
        assertEquals("Исполнен", textOf(order, R.id.status));
        assertEquals("Оплачен", textOf(order, R.id.payment_status));
        assertEquals("Иванова Анна", textOf(order, R.id.person_name));
        assertTrue(textOf(order, R.id.delivery_type).startsWith("Самовывоз, трек-номер: 80"));
        // Every character except digits and dots is removed, so "1,234.00 ₽" becomes "1234.00"
        // before parsing.
        double items = Double.parseDouble(textOf(order, R.id.items_sum).replaceAll("[^\\d.]", ""));
        double discount = Double.parseDouble(textOf(order, R.id.discount_sum).replaceAll("[^\\d.]", ""));
        double all = Double.parseDouble(textOf(order, R.id.all_sum).replaceAll("[^\\d.]", ""));
        // The total must equal the items sum minus the discount, within 0.001 to absorb
        // floating-point error.
        assertEquals(items - discount, all, 0.001);
        // A paid order hides its pay button.
        assertEquals(View.GONE, order.findViewById(R.id.pay_button).getVisibility());

        RecyclerView photos = order.findViewById(R.id.recycler_view);
        // The photo row is bound later, so the click waits for the first view holder.
        waitFor(() -> photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView itemRows = shown(main, OrderItemsFragment.class).requireView().findViewById(R.id.recycler_view);
        waitFor(() -> itemRows.getAdapter().getItemCount() == 2);
        // The items sheet is closed before the info icon is tapped, so the next sheet is the only
        // one shown.
        shown(main, OrderItemsFragment.class).dismiss();

        order.findViewById(R.id.iv_info).performClick();
        RecyclerView history = shown(main, DeliveryHistoryFragment.class).requireView().findViewById(R.id.recyclerView);
        // Waiting for the fourth row means at least four statuses are bound: the first reads
        // Новый, the fourth Исполнен.
        waitFor(() -> history.findViewHolderForAdapterPosition(3) != null);
        assertEquals("Новый", textOf(history.findViewHolderForAdapterPosition(0).itemView, android.R.id.text1));
        assertEquals("Исполнен", textOf(history.findViewHolderForAdapterPosition(3).itemView, android.R.id.text1));

        waitFor(() -> order.findViewById(R.id.echeck).getVisibility() == View.VISIBLE);
        // Earlier started activities are cleared, so the next one is the receipt's VIEW intent.
        shadowOf(main).clearNextStartedActivities();
        order.findViewById(R.id.echeck).performClick();
        Intent receipt = nextStartedActivity(main);
        assertEquals(Intent.ACTION_VIEW, receipt.getAction());
        // The receipt URL is the backend's base URL followed by /receipt/ and the order number.
        assertEquals(backend.url() + "/receipt/5001", receipt.getDataString());
    }
}
