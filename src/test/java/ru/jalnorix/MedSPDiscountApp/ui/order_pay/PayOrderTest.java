/*
 * Tests paying an order through the pay page, against the test backend. The page itself is not
 * loaded, so payPageAnswers plays its part by calling the WebView's JavaScript bridge and then
 * returns the alert the app raises. The first test answers with a failure and then with a
 * confirmation on the same order. The second test pays the order on the server after its screen
 * opened and expects no pay page.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.WebPage;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.order.OrderTest;

public class PayOrderTest extends BackendTest {

    /** The pay page answers through the app's bridge; returns the dialog the app shows. */
    private static AlertDialog payPageAnswers(MainActivity main, String value) throws Exception {
        // Calls paymentResult on the bridge registered as AndroidFunction, as the page's script
        // would; the value chooses the outcome.
        WebPage.calls(main.findViewById(R.id.web_view), "AndroidFunction", "paymentResult", value);
        // The alert appears asynchronously, and an alert left over from an earlier call would end
        // this wait at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void payingOrderShowsFailedThenPaid() throws Exception {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        View order = OrderTest.openOrder(main, "5003");
        assertEquals("Ожидает оплаты", textOf(order, R.id.payment_status));
        String pay = textOf(order, R.id.pay_button);
        // The amount must carry grouping commas and two decimals, so 10,138.00 matches the pattern
        // and 10138 does not.
        assertTrue(pay, pay.matches("Оплатить [\\d,]+\\.00 ₽"));

        order.findViewById(R.id.pay_button).performClick();
        waitFor(() -> main.findViewById(R.id.web_view) != null);
        WebView page = main.findViewById(R.id.web_view);
        assertEquals(backend.url() + "/pay/order/5003", shadowOf(page).getLastLoadedUrl());
        AlertDialog failed = payPageAnswers(main, "payment_error");
        assertEquals("Не удалось оплатить заказ", shadowOf(failed).getMessage().toString());
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The second click below only works once the page is gone and the pay button is back with
        // its listener attached.
        waitFor(() -> main.findViewById(R.id.web_view) == null && main.findViewById(R.id.pay_button) != null
                && main.findViewById(R.id.pay_button).hasOnClickListeners());

        // Forgets the failure alert so that payPageAnswers waits for the new one.
        ShadowAlertDialog.reset();
        main.findViewById(R.id.pay_button).performClick();
        waitFor(() -> main.findViewById(R.id.web_view) != null);
        // The server records the payment before the page confirms it, since the status checked
        // afterwards must read as paid.
        backend.state.payOrder(5003);
        AlertDialog paid = payPageAnswers(main, "payment_confirm");
        assertEquals("Заказ успешно оплачен", shadowOf(paid).getMessage().toString());
        paid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.findViewById(R.id.payment_status) != null
                && textOf(main.findViewById(R.id.scroll_view), R.id.payment_status).equals("Оплачен"));
        assertEquals(View.GONE, main.findViewById(R.id.pay_button).getVisibility());
    }

    @Test
    public void orderPaidMeanwhileOpensNoPayPage() {
        signIn(State.DEMO_PHONE);
        String user = LoginKV.getUserID(context());
        backend.state.addToCart(user, "A101.42.7.1", 1);
        int id = backend.state.checkout(user);
        MainActivity main = startApp();
        View order = OrderTest.openOrder(main, "" + id);
        backend.state.payOrder(id); // paid in a shop while the screen was open: the server refuses a pay link
        order.findViewById(R.id.pay_button).performClick();
        // No event marks an answer that opens nothing, so the test waits a fixed second before
        // checking that no WebView was added.
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(main.findViewById(R.id.web_view));
    }
}
