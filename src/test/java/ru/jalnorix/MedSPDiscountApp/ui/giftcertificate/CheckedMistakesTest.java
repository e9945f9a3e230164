/*
 * Checks the error cases the cabinet's screens catch on the demo account, laid out on a tall
 * screen. With the backend's draws cleared, the draw list shows its error container, and a retry
 * ends the same way with no draw card. The buy sheet then rejects an empty, a too small and a too
 * large nominal and a short gift phone, each time with a dialog and without opening the pay page.
 * The gift screen for the 3000 certificate rejects the same short phone.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.draws.DrawTest;
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.DrawListFragment;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.buy.BuyGiftCertificateWebViewFragment;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.gift.GiftCertificateFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

/** The mistakes the cabinet's screens check: certificate nominal bounds, a short gift phone, an empty draw list. */
@Config(qualifiers = "h1600dp")
public class CheckedMistakesTest extends BackendTest {

    /**
     * The same phone message is expected from the buy sheet and from the gift screen.
     */
    private static final String PHONE_FORMAT =
            "Неверный формат номера телефона. Введите номер в формате +7 XXX XXX-XX-XX";

    /** Types the nominal into the buy sheet, taps buy and returns the message shown; no pay page opens. */
    private static String buy(MainActivity main, View sheet, String nominal) {
        ((EditText) sheet.findViewById(R.id.nominalEditText)).setText(nominal);
        // message() reads the newest dialog and resets it, so each call to buy gets its own
        // message, not one left from the call before.
        sheet.findViewById(R.id.buyButton).performClick();
        String message = GiftCertificateTest.message();
        // The pay page is looked up with its class name as tag; null shows that the rejected input
        // never reached payment.
        assertNull(main.getSupportFragmentManager()
                .findFragmentByTag(BuyGiftCertificateWebViewFragment.class.getName()));
        return message;
    }

    @Test
    public void checkedMistakesAreShown() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        backend.state.clearDraws();
        View draws = DrawTest.openDraws(main);
        waitFor(() -> draws.findViewById(R.id.errorContainer).getVisibility() == View.VISIBLE);
        draws.findViewById(R.id.btnRepeat).performClick();
        // Waiting for the progress bar to be gone as well makes the check see the finished retry,
        // not the error shown before the tap.
        waitFor(() -> draws.findViewById(R.id.itemProgressBar).getVisibility() == View.GONE
                && draws.findViewById(R.id.errorContainer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, draws.findViewById(R.id.cardDraw).getVisibility());
        shown(main, DrawListFragment.class).dismiss();

        RecyclerView groups = GiftCertificateTest.openList(main);
        View sheet = GiftCertificateTest.buySheet(main);
        // Empty and 99 both give the lower-bound message, and 100001 gives the upper one.
        assertEquals("Номинал не может быть меньше 100 ₽", buy(main, sheet, ""));
        assertEquals("Номинал не может быть меньше 100 ₽", buy(main, sheet, "99"));
        assertEquals("Номинал не может быть больше 100 000 ₽", buy(main, sheet, "100001"));
        sheet.findViewById(R.id.giftRadioButton).performClick();
        ((EditText) sheet.findViewById(R.id.phoneEditText)).setText("900555");
        // 1000 is within the nominal bounds, so the phone is the only fault left.
        assertEquals(PHONE_FORMAT, buy(main, sheet, "1000"));
        sheet.findViewById(R.id.closeTextView).performClick();

        // The gift screen is opened from the demo account's existing 3000 certificate.
        GiftCertificateTest.certificate(groups, "3000 ₽").findViewById(R.id.gift_card_view).performClick();
        View gift = shown(main, GiftCertificateFragment.class).requireView();
        ((EditText) gift.findViewById(R.id.phoneEditText)).setText("900555");
        gift.findViewById(R.id.sendCertificateButton).performClick();
        assertEquals(PHONE_FORMAT, GiftCertificateTest.message());
    }
}
