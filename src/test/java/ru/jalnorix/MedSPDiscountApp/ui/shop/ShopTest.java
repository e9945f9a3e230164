/*
 * Tests the cart and checkout. The first test fills the cart on the backend and checks the rows,
 * the totals row and the badge. It then changes a quantity, deletes both lines and follows the
 * empty cart's link to the catalogue. The second test runs checkout through the shop's page, which
 * Robolectric cannot load, so openCheckout fires the page's load callbacks itself and callPage
 * invokes the JavaScript bridge by reflection. A confirmed order opens the order screens, and an
 * error sends the user back to the cart.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ShopTest extends BackendTest {

    /**
     * Walks the view tree depth first and returns the first EditText in child order, or null if
     * there is none.
     */
    private static EditText field(View view) {
        if (view instanceof EditText edit) return edit;
        // The loop runs only while view is a ViewGroup, so a leaf that is not an EditText returns
        // null.
        for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++) {
            EditText found = field(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void cartChangesQuantityDeletesLinesAndEmptyCartLeadsToCatalogue() {
        signIn(State.DEMO_PHONE);
        String user = LoginKV.getUserID(context());
        backend.state.addToCart(user, "A101.42.7.1", 1);
        backend.state.addToCart(user, "A104.44.7.1", 2);
        MainActivity main = startApp();
        TextView badge = main.findViewById(R.id.bucketCounter);
        // The badge counts pieces, not lines: 1 + 2 = 3.
        waitFor(() -> badge.isShown() && badge.getText().toString().equals("3"));
        main.checkBottomMenuItem(R.id.bottom_menu_item_bucket);
        RecyclerView lines = shown(main, R.id.shopRecycler);
        assertEquals(List.of("Халат «Классик»", "Костюм «Классик»"), rowTexts(lines, R.id.shopItemName));
        assertEquals(List.of("В корзине 1 шт.", "В корзине 2 шт."), rowTexts(lines, R.id.shopItemCount));
        View coat = row(lines, 0);
        // For the first line, the discount is old price minus new price: 6,490.00 − 6,166.00 =
        // 324.00.
        assertEquals("Артикул: A101.42.7.1 Размер: 42 Цвет: Чёрный 6,166.00 ₽ 6,490.00 ₽ Скидка: 324.00 ₽",
                String.join(" ", textOf(coat, R.id.shopItemArticle), textOf(coat, R.id.shopItemSize), textOf(coat, R.id.shopItemColor),
                        textOf(coat, R.id.shopItemNewPrice), textOf(coat, R.id.shopItemOldPrice), textOf(coat, R.id.shopItemSumDiscount)));
        // Row 2, after the two item lines, holds the totals.
        View total = row(lines, 2);
        // Three pieces: 10,670.00 at full price less 532.00 discount gives 10,138.00, which the
        // pay sum below the list repeats.
        assertEquals("3 10,670.00 ₽ 532.00 ₽ 10,138.00 ₽ К оплате 10,138.00 ₽", String.join(" ",
                textOf(total, R.id.shopResultCountState), textOf(total, R.id.shopResultSumState),
                textOf(total, R.id.shopResultSumDiscountState), textOf(total, R.id.shopResultDiscountState),
                textOf(main.findViewById(R.id.shopMainView), R.id.shopPaySum)));

        row(lines, 1).findViewById(R.id.shopItemChange).performClick();
        // The quantity dialog is taken as the latest one shown; its first text field gets the new
        // quantity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        field(dialog.getWindow().getDecorView()).setText("1");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lowering the second line from 2 to 1 drops the badge from 3 to 2.
        waitFor(() -> badge.getText().toString().equals("2"));
        assertEquals(List.of("В корзине 1 шт.", "В корзине 1 шт."), rowTexts(lines, R.id.shopItemCount));

        row(lines, 0).findViewById(R.id.shopItemDelete).performClick();
        waitFor(() -> badge.getText().toString().equals("1"));
        assertEquals(List.of("Костюм «Классик»"), rowTexts(lines, R.id.shopItemName));
        row(lines, 0).findViewById(R.id.shopItemDelete).performClick();
        // With no lines left, the empty cart layout appears and the pay frame is hidden.
        shown(main, R.id.emptyCartLayout);
        assertEquals(View.GONE, main.findViewById(R.id.shopPayFrame).getVisibility());
        main.findViewById(R.id.catalogBtn).performClick();
        shown(main, R.id.catalogRecycler);
        // The catalogue link also moves the bottom menu's selection to the catalogue.
        assertEquals(R.id.bottom_menu_item_catalog, main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(
                R.id.bottom_navigation_view).getSelectedItemId());
    }

    /**
     * Taps pay and plays the WebView's part for the shop's page, which Robolectric can't load: the page starts and
     * finishes loading; returns the WebView once the page has slid in.
     */
    private static WebView openCheckout(MainActivity main) {
        main.checkBottomMenuItem(R.id.bottom_menu_item_bucket);
        shown(main, R.id.shopPayFrame);
        main.findViewById(R.id.shopPayButton).performClick();
        WebView web = main.findViewById(R.id.paymentWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://www.shop.example/shop/confirm-order/?from=mobileApp&hash=" + LoginKV.getUserHash(context()), url);
        // Replays the load on the WebView's own client in the order a real load calls it; the pay
        // button is then awaited as enabled.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        View pay = main.findViewById(R.id.shopPayButton);
        waitFor(pay::isEnabled);
        return web;
    }

    /** Calls the page's JavaScript bridge method with a value, as the page's script does. */
    private static void callPage(WebView web, String method, String value) throws ReflectiveOperationException {
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidFunction");
        Method call = bridge.getClass().getMethod(method, String.class);
        // Lets the call go through even if the bridge class itself is not public.
        call.setAccessible(true);
        call.invoke(bridge, value);
    }

    @Test
    public void checkoutPageConfirmsTheOrderOrSendsBackToCart() throws ReflectiveOperationException {
        signIn(State.DEMO_PHONE);
        String user = LoginKV.getUserID(context());
        backend.state.addToCart(user, "A101.42.7.1", 1);
        MainActivity main = startApp();
        WebView web = openCheckout(main);
        assertTrue(web.isShown());
        assertEquals("Оплата", textOf(main.getWindow().getDecorView(), R.id.current_label));
        // The backend creates the order, so the number passed to the page's confirm call names a
        // real order.
        int order = backend.state.checkout(user);
        callPage(web, "orderConfirm", "" + order);
        assertEquals("Заказ #" + order + " успешно оформлен", ShadowToast.getTextOfLatestToast());
        // The order screens open 1.5 s later, without holding the main thread.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        TextView number = shown(main, R.id.tv_order_number);
        waitFor(() -> number.getText().toString().contains("" + order));
        assertEquals("Новый", textOf(main.getWindow().getDecorView(), R.id.status));
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());

        // Adds a line, so openCheckout's wait for the pay frame can succeed a second time.
        backend.state.addToCart(user, "A101.44.7.1", 1);
        callPage(openCheckout(main), "orderError", "");
        assertEquals("Ошибка оформления заказа, попробуйте еще раз!", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !main.findViewById(R.id.paymentWebView).isShown());
        assertEquals(List.of("Халат «Классик»"), rowTexts(shown(main, R.id.shopRecycler), R.id.shopItemName));
    }
}
