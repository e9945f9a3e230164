/*
 * Signs in the demo account, waits for the home lists to fill and checks the first row of each
 * against the backend's demo data, along with the story and action counts and the version label.
 * It then marks order 5003 paid in the test backend and pulls the refresh layout down with
 * synthetic touch events. The first quick action tile must then switch to the paid status, which
 * shows that pull-to-refresh fetched the data again.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Method;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class HomeTest extends BackendTest {

    @Test
    public void homeShowsAllRowsAndPullToRefreshReloads() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        RecyclerView stories = main.findViewById(R.id.storiesRecyclerView);
        RecyclerView quick = main.findViewById(R.id.quickActionRecyclerView);
        RecyclerView actions = main.findViewById(R.id.actionsRecyclerView);
        RecyclerView newGoods = main.findViewById(R.id.newGoodsRecycler);
        RecyclerView ofDay = main.findViewById(R.id.inAppOnlyRecycler);
        RecyclerView cities = main.findViewById(R.id.magazinesRecycler);
        // Stories and actions are left out of the wait because they are checked through adapter
        // item counts, which need no laid-out rows.
        waitFor(() -> newGoods.getChildCount() > 0 && ofDay.getChildCount() > 0 && cities.getChildCount() > 0
                && quick.getChildCount() > 0);

        assertEquals(3, stories.getAdapter().getItemCount());
        assertEquals("Заказ № 5003", text(quick, 0, R.id.titleQuickAction));
        assertEquals("Новый", text(quick, 0, R.id.textQuickAction));
        assertEquals(3, actions.getAdapter().getItemCount());
        assertEquals("Скидка 10 %", text(actions, 0, R.id.actionDiscount));
        assertEquals("Костюм «Классик»", text(newGoods, 0, R.id.productName));
        assertEquals("Халат «Комфорт»", text(ofDay, 0, R.id.productName));
        assertEquals("Москва", text(cities, 0, R.id.cityName));
        assertEquals("3", text(cities, 0, R.id.magazineQuantity));
        assertEquals("Версия 2.7.1", ((TextView) main.findViewById(R.id.version)).getText().toString());

        // This only changes what the backend serves, so the app sees it only after a reload.
        backend.state.payOrder(5003);
        pullDown(main.findViewById(R.id.srlDiscount));
        // The first quick tile shows order 5003's status, so its change from "Новый" to "Оплачен"
        // proves the reload.
        waitFor(() -> "Оплачен".equals(text(quick, 0, R.id.textQuickAction)));
    }

    /**
     * getChildAt counts laid-out rows, not adapter positions, so position 0 is the first visible
     * row.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** A finger drags the page down from its top and lets go. */
    private static void pullDown(SwipeRefreshLayout view) {
        // Every event shares down time t, and event times grow with y, so each move comes after
        // the one before.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Eight moves run from y 100 to 800 in steps of 100, a 750-pixel drag from the down point
        // at y 50.
        for (int y = 100; y <= 800; y += 100) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 800, 0));
        // Letting go past the trigger must already have started the refresh, before the spinner is
        // ended.
        assertTrue(view.isRefreshing());
        // Robolectric draws no frames: the host ends the spinner's move as a drawing pass would.
        View spinner = view.getChildAt(view.getChildAt(0).getId() == R.id.scroll ? 1 : 0);
        try {
            // onAnimationEnd is protected in View, hence getDeclaredMethod on View plus
            // setAccessible before invoking it on the spinner.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        } catch (ReflectiveOperationException e) {
            // A reflective failure becomes a test failure instead of a checked exception the
            // method would have to declare.
            throw new AssertionError(e);
        }
    }
}
