/*
 * Covers sign-in by phone and SMS code on LoginActivity against the test backend. codeStage takes
 * a fresh screen to the code panel, and each test then acts on that panel. One test enters the
 * code the backend last issued and expects MainActivity to start, with the user's data stored in
 * LoginKV. The other test checks that a short phone keeps the phone panel and that a wrong code
 * shows the error dialog without starting any activity.
 */
package ru.jalnorix.MedSPDiscountApp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class LoginActivityTest extends BackendTest {

    @Test
    public void loginByPhoneAndCodeSignsIn() {
        LoginActivity login = codeStage(State.DEMO_PHONE);
        ((EditText) login.findViewById(R.id.code_field)).setText(backend.lastCode(State.DEMO_PHONE));
        login.findViewById(R.id.check_code_button).performClick();

        assertEquals(MainActivity.class.getName(), nextStartedActivity(login).getComponent().getClassName());
        assertEquals("Иванова Анна", LoginKV.getUserName(context()));
        // The accepted code itself is stored in LoginKV, not only the user's name.
        assertEquals(backend.lastCode(State.DEMO_PHONE), LoginKV.getCode(context()));
    }

    @Test
    public void loginChecksPhoneAndCodeLength() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.phone_field)).setText("900123456");
        login.findViewById(R.id.send_phone_button).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.phone_view).getVisibility());

        login = codeStage(State.DEMO_PHONE);
        ((EditText) login.findViewById(R.id.code_field)).setText("12345");
        login.findViewById(R.id.check_code_button).performClick();
        TextView error = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.question);
        assertEquals("Неверный код из SMS. Проверьте код и попробуйте ещё раз",
                error.getText().toString());
        // Nothing was started, so a wrong code never reaches MainActivity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Launches the login screen, types the phone, asks for the code and waits for the code panel. */
    private static LoginActivity codeStage(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.phone_field)).setText(phone);
        login.findViewById(R.id.send_phone_button).performClick();
        // The phone appearing in LoginKV marks the request as answered. Idling the main looper for
        // one second then runs posted UI work before the code panel is checked.
        waitFor(() -> phone.equals(LoginKV.getPhone(context())));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, login.findViewById(R.id.code_view).getVisibility());
        assertEquals(6, backend.lastCode(phone).length());
        return login;
    }
}
