/*
 * Tests the login sheet opened from the home card. One test covers signing in with a six-digit
 * code. The other covers the errors: a malformed phone, a banned account, and a wrong four-digit
 * code in the call mode. The backend hands out codes through lastCode, and the tests type them in.
 * A successful sign-in shows as MainActivity finishing and starting again with isSignedIn set,
 * plus the login values saved in LoginKV.
 */
package ru.jalnorix.MedSPDiscountApp.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class LoginTest extends BackendTest {

    /** The user allowed notifications before, so MainActivity asks for nothing. */
    @Before
    public void allowNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void loginByPhoneSignsIn() {
        MainActivity main = startApp();
        View sheet = openLoginSheet(main);
        // The phone is typed with its formatting, yet the backend and LoginKV hold only its
        // digits, 79005550101.
        sheet.<EditText>findViewById(R.id.phone_et).setText("+7 (900) 555-01-01");
        sheet.findViewById(R.id.sendButton).performClick();
        TextView wait = sheet.findViewById(R.id.waitCodeText);
        waitFor(wait::isShown);
        // The resend countdown starts at 60 seconds once the code has been requested.
        assertEquals("Повторно отправить код можно через 60 с", wait.getText().toString());

        String code = backend.lastCode("79005550101");
        // Codes sent this way have six digits, while the call mode below gives four.
        assertEquals(6, code.length());
        // Typing the code alone completes the login, with no button pressed.
        sheet.<EditText>findViewById(R.id.code_et).setText(code);

        Intent next = nextStartedActivity(main);
        assertTrue(main.isFinishing());
        assertTrue(next.getBooleanExtra("isSignedIn", false));
        assertEquals("79005550101", LoginKV.getPhone(main));
        assertFalse(LoginKV.getUserID(main).isEmpty());
        assertFalse(LoginKV.getHash(main).isEmpty());
        assertFalse(LoginKV.getUserHash(main).isEmpty());
        // Starting the next activity from that intent is what makes MainActivity report a
        // signed-in state.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(MainActivity.isSignedIn());
    }

    @Test
    public void loginMistakesAreShown() {
        MainActivity main = startApp();
        View sheet = openLoginSheet(main);
        EditText phone = sheet.findViewById(R.id.phone_et);

        // Six digits are refused before any request is made, shown in a dialog while the sheet
        // stays on its first step.
        phone.setText("900555");
        sheet.findViewById(R.id.sendButton).performClick();
        assertEquals("Введите корректный номер телефона!", dialogText(R.id.text));
        assertTrue(sheet.findViewById(R.id.layoutStep1).isShown());

        // The ban makes the backend refuse the code request for this phone.
        backend.state.ban("79005550102");
        phone.setText("79005550102");
        sheet.findViewById(R.id.sendButton).performClick();
        // The ban message comes after the server answers, in a dialog whose text view is question
        // rather than text.
        waitFor(() -> dialogText(R.id.question) != null);
        assertEquals("Доступ к аккаунту ограничен. Обратитесь к менеджеру", dialogText(R.id.question));

        // Switching to the call mode changes the prompt to ask for the last four digits of the
        // calling number.
        sheet.findViewById(R.id.switch_to_call).performClick();
        assertEquals("Мы позвоним вам. Введите последние 4 цифры номера, с которого поступит звонок",
                sheet.<TextView>findViewById(R.id.confirmation_code_text).getText().toString());
        phone.setText("79005550103");
        sheet.findViewById(R.id.sendButton).performClick();
        TextView wait = sheet.findViewById(R.id.waitCodeText);
        waitFor(wait::isShown);
        assertEquals("Ожидайте звонка", wait.getText().toString());
        String code = backend.lastCode("79005550103");
        assertEquals(4, code.length());
        // The entered code always differs from the real one: 1111 when the real code is 0000,
        // otherwise 0000.
        sheet.<EditText>findViewById(R.id.code_et).setText(code.equals("0000") ? "1111" : "0000");
        TextView wrong = sheet.findViewById(R.id.wrongCodeText);
        waitFor(wrong::isShown);
        assertEquals("Неверный код", wrong.getText().toString());
    }

    /** Taps the home screen's card label, which opens the login sheet for a signed-out user. */
    private static View openLoginSheet(MainActivity main) {
        View cardLabel = main.findViewById(R.id.discount_card_layout);
        // The card gets its listener only after the home screen is set up, so the click waits for
        // it.
        waitFor(cardLabel::hasOnClickListeners);
        cardLabel.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(AuthenticationFragment.class.getName()) != null);
        return main.getSupportFragmentManager().findFragmentByTag(AuthenticationFragment.class.getName()).requireView();
    }

    /** The text of the latest dialog's view with the given id, or null. */
    private static String dialogText(int id) {
        // With no dialog shown, or no view with that id, the result is null, which lets callers
        // wait for a dialog to appear.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(id);
        return text == null ? null : text.getText().toString();
    }
}
