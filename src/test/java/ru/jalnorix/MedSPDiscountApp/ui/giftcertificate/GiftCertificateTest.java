/*
 * Drives the cabinet's gift certificate list on a tall screen: buying for oneself and as a gift
 * through the bank's web page, copying a number, and gifting an existing certificate. The
 * package-visible helpers openList, certificate, message and buySheet are also used by
 * CheckedMistakesTest. shown(RecyclerView) flattens the laid-out groups into one text line per
 * group. After each change the tests match that text against a pattern or an ending, waiting for
 * the list to refresh. payPageConfirms has the backend mark the certificate paid, then passes
 * "payment_confirm" into the web view through WebPage.calls and expects the success dialog.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.WebPage;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.buy.BuyCertificateFragment;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.buy.BuyGiftCertificateWebViewFragment;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.gift.GiftCertificateFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

/** A tall screen, so that every group of the list is laid out. */
@Config(qualifiers = "h1600dp")
public class GiftCertificateTest extends BackendTest {

    /** Opens the cabinet's gift certificates row and waits for the list. */
    static RecyclerView openList(MainActivity main) {
        // The cabinet tab comes first because its row list holds the certificates entry.
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        tapRow(shown(main, R.id.recycler_view), "Подарочные сертификаты");
        // The buy button is waited for as the sign that the certificate screen is up; the list is
        // then taken from the activity.
        shown(main, R.id.buyCertificateButton);
        return main.findViewById(R.id.certificateGroupRecyclerView);
    }

    /** The list as shown: a line a group, its title and its certificates' nominals and numbers. */
    private static String shown(RecyclerView groups) {
        // Only laid-out children are read, so rows off screen are missing. One active 5000
        // certificate gives "Активные: 5000 ₽ <number>\n".
        StringBuilder out = new StringBuilder();
        for (int g = 0; g < groups.getChildCount(); g++) {
            View group = groups.getChildAt(g);
            out.append(textOf(group, R.id.titleTextView)).append(':');
            RecyclerView certs = group.findViewById(R.id.giftCertificateRecyclerView);
            for (int c = 0; c < certs.getChildCount(); c++) {
                out.append(' ').append(textOf(certs.getChildAt(c), R.id.nominal_text_view))
                        .append(' ').append(textOf(certs.getChildAt(c), R.id.number_text_view));
            }
            out.append('\n');
        }
        return out.toString();
    }

    /** The row of the first certificate with this nominal in the list. */
    static View certificate(RecyclerView groups, String nominal) {
        // Groups and rows are searched in order, so the first match wins. The result is null when
        // no laid-out row has this nominal, and callers then fail on findViewById.
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView certs = groups.getChildAt(g).findViewById(R.id.giftCertificateRecyclerView);
            for (int c = 0; c < certs.getChildCount(); c++) {
                if (textOf(certs.getChildAt(c), R.id.nominal_text_view).equals(nominal)) return certs.getChildAt(c);
            }
        }
        return null;
    }

    /** The text of the newest message dialog. */
    static String message() {
        // The dialog is reset after being read, so the next call waits for a new dialog instead of
        // returning this one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        TextView text = dialog.findViewById(R.id.text);
        // The dialog may carry R.id.text or R.id.question; the first one found is read.
        if (text == null) text = dialog.findViewById(R.id.question);
        return text.getText().toString();
    }

    /** Opens the buy sheet from the list and returns its view. */
    static View buySheet(MainActivity main) {
        // Must be called while the certificate list is shown, where buyCertificateButton lives.
        main.findViewById(R.id.buyCertificateButton).performClick();
        return shown(main, BuyCertificateFragment.class).requireView();
    }

    /** The bank's page pays the certificate it was opened for and tells the app so. */
    private static void payPageConfirms(MainActivity main) throws Exception {
        WebView web = shown(main, BuyGiftCertificateWebViewFragment.class).requireView().findViewById(R.id.webView);
        String url = WebPage.start(web);
        // The certificate id is the last path segment of the page's start URL: for ".../pay/ABC"
        // it is "ABC", and the backend must accept it as payable.
        assertTrue(backend.state.payCert(url.substring(url.lastIndexOf('/') + 1)));
        // The backend already counts the certificate as paid before the confirmation reaches the
        // app, so a reload that follows finds it.
        WebPage.calls(web, "order", "postMessage", "payment_confirm");
        assertEquals("Сертификат успешно оплачен", message());
    }

    @Test
    public void buyingCertificatesForSelfAndAsGiftRefreshesList() throws Exception {
        // This phone starts with no certificates, as the visible empty text shows.
        signIn("79005550044");
        MainActivity main = startApp();
        RecyclerView groups = openList(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noCertificateTextView).getVisibility());

        View sheet = buySheet(main);
        // The fourth preset must fill 5000 into the nominal field.
        sheet.findViewById(R.id.nominalRadioButton4).performClick();
        assertEquals("5000", ((EditText) sheet.findViewById(R.id.nominalEditText)).getText().toString());
        sheet.findViewById(R.id.buyButton).performClick();
        payPageConfirms(main);
        // The new certificate's number is not known ahead, so any digits and dashes match.
        waitFor(() -> shown(groups).matches("Активные: 5000 ₽ [\\d-]+\n"));

        sheet = buySheet(main);
        ((EditText) sheet.findViewById(R.id.nominalEditText)).setText("02500"); // the leading zero goes
        sheet.findViewById(R.id.giftRadioButton).performClick();
        ((EditText) sheet.findViewById(R.id.phoneEditText)).setText("9005550022");
        ((EditText) sheet.findViewById(R.id.messageEditText)).setText("С днём рождения!");
        sheet.findViewById(R.id.buyButton).performClick();
        payPageConfirms(main);
        // The gift forms its own group after the active one, as 2500 with the leading zero
        // dropped.
        waitFor(() -> shown(groups).matches("Активные: 5000 ₽ [\\d-]+\nПодаренные: 2500 ₽ [\\d-]+\n"));
    }

    @Test
    public void copyingAndGiftingCertificate() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        RecyclerView groups = openList(main);
        // The demo account starts with three groups of one certificate each.
        String before = shown(groups);
        assertTrue(before, before.matches("Активные: 3000 ₽ [\\d-]+\nОжидают активации: 1000 ₽ [\\d-]+\n"
                + "Использованные: 500 ₽ [\\d-]+\n"));
        String number = textOf(certificate(groups, "3000 ₽"), R.id.number_text_view);
        String number500 = textOf(certificate(groups, "500 ₽"), R.id.number_text_view);

        // Copying puts the number on the clipboard and also opens a payment web view whose URL
        // ends with the number as certCode.
        certificate(groups, "3000 ₽").findViewById(R.id.copy_card_view).performClick();
        ClipboardManager clipboard = context().getSystemService(ClipboardManager.class);
        assertEquals(number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(() -> main.findViewById(R.id.paymentWebView) != null);
        String url = shadowOf((WebView) main.findViewById(R.id.paymentWebView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("&certCode=" + number));

        // Back must return from that web view to the list, which is then looked up afresh instead
        // of reusing groups.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> main.findViewById(R.id.certificateGroupRecyclerView) != null
                && main.findViewById(R.id.certificateGroupRecyclerView).getVisibility() == View.VISIBLE);
        RecyclerView list = main.findViewById(R.id.certificateGroupRecyclerView);
        certificate(list, "3000 ₽").findViewById(R.id.gift_card_view).performClick();
        View sheet = shown(main, GiftCertificateFragment.class).requireView();
        ((EditText) sheet.findViewById(R.id.phoneEditText)).setText("9005550033");
        ((EditText) sheet.findViewById(R.id.messageEditText)).setText("Для тебя");
        sheet.findViewById(R.id.sendCertificateButton).performClick();
        // The ten-digit phone comes back formatted as +7 (900) 555-00-33.
        assertEquals("Сертификат " + number + " отправлен на номер +7 (900) 555-00-33", message());
        // Only the tail is matched: the 3000 certificate has moved to the gifted group, and the
        // 500's number is unchanged.
        waitFor(() -> shown(list).endsWith("Подаренные: 3000 ₽ " + number + "\nИспользованные: 500 ₽ " + number500
                + "\n"));
    }
}
