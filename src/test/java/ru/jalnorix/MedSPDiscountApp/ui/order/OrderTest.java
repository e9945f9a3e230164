package ru.jalnorix.MedSPDiscountApp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.DeliveryHistoryFragment;
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.OrderItemsFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class OrderTest extends BackendTest {

    /** The text of the view with the given id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The fragment shown under the given tag, once it has its view. */
    public static Fragment shown(MainActivity main, Class<?> type) {
        waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.getView() != null;
        });
        return main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** Opens the cabinet's orders row and taps the order with the given number. */
    public static View openOrder(MainActivity main, String number) {
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        waitFor(() -> main.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) main.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> main.findViewById(R.id.tv_no_orders) != null);
        RecyclerView orders = main.findViewById(R.id.recycler_view);
        waitFor(() -> orders.getAdapter().getItemCount() > 0 && orders.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            int position = i;
            orders.scrollToPosition(position);
            waitFor(() -> orders.findViewHolderForAdapterPosition(position) != null);
            View row = orders.findViewHolderForAdapterPosition(position).itemView;
            if (text(row, R.id.tv_order_number).equals("Заказ № " + number)) {
                row.findViewById(R.id.layout_clickable).performClick();
                break;
            }
        }
        waitFor(() -> main.findViewById(R.id.pay_button) != null && main.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return main.findViewById(R.id.scroll_view);
    }

    @Test
    public void orderShowsDetailsItemsHistoryAndReceipt() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        View order = openOrder(main, "5001");
        assertEquals("Исполнен", text(order, R.id.status));
        assertEquals("Оплачен", text(order, R.id.payment_status));
        assertEquals("Иванова Анна", text(order, R.id.person_name));
        assertTrue(text(order, R.id.delivery_type).startsWith("Самовывоз, трек-номер: 80"));
        double items = Double.parseDouble(text(order, R.id.items_sum).replaceAll("[^\\d.]", ""));
        double discount = Double.parseDouble(text(order, R.id.discount_sum).replaceAll("[^\\d.]", ""));
        double all = Double.parseDouble(text(order, R.id.all_sum).replaceAll("[^\\d.]", ""));
        assertEquals(items - discount, all, 0.001);
        assertEquals(View.GONE, order.findViewById(R.id.pay_button).getVisibility());

        RecyclerView photos = order.findViewById(R.id.recycler_view);
        waitFor(() -> photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView itemRows = shown(main, OrderItemsFragment.class).requireView().findViewById(R.id.recycler_view);
        waitFor(() -> itemRows.getAdapter().getItemCount() == 2);
        ((DialogFragment) shown(main, OrderItemsFragment.class)).dismiss();

        order.findViewById(R.id.iv_info).performClick();
        RecyclerView history = shown(main, DeliveryHistoryFragment.class).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> history.findViewHolderForAdapterPosition(3) != null);
        assertEquals("Новый", text(history.findViewHolderForAdapterPosition(0).itemView, android.R.id.text1));
        assertEquals("Исполнен", text(history.findViewHolderForAdapterPosition(3).itemView, android.R.id.text1));

        waitFor(() -> order.findViewById(R.id.echeck).getVisibility() == View.VISIBLE);
        shadowOf(main).clearNextStartedActivities();
        order.findViewById(R.id.echeck).performClick();
        Intent receipt = nextStartedActivity(main);
        assertEquals(Intent.ACTION_VIEW, receipt.getAction());
        assertEquals(backend.url() + "/receipt/5001", receipt.getDataString());
    }
}
