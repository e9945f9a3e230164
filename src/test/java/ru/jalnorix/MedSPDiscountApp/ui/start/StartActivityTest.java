/*
 * Checks where the start screen's tap leads on a later launch. With no stored login it opens the
 * login screen. After signing in with the demo phone and storing a code, it opens the main screen.
 */
package ru.jalnorix.MedSPDiscountApp.ui.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.SecondLaunchKV;
import ru.jalnorix.MedSPDiscountApp.ui.login.LoginActivity;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class StartActivityTest extends BackendTest {

    @Test
    public void tapToEnterChecksStoredLogin() {
        SecondLaunchKV.setSecondLaunch(context());
        // Nothing is signed in yet at this point.
        assertEquals(LoginActivity.class.getName(), tapToEnter().getComponent().getClassName());

        signIn(State.DEMO_PHONE);
        // Both the login and a code are stored before the second tap.
        LoginKV.setCode(context(), "123456");
        assertEquals(MainActivity.class.getName(), tapToEnter().getComponent().getClassName());
    }

    /** Launches the start screen as Android would, taps its welcome view and returns the screen it opens. */
    private static Intent tapToEnter() {
        // Each call builds a fresh start screen, so the second tap sees the login stored after the
        // first one.
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(context(), StartActivity.class)).setup().get();
        View welcome = start.findViewById(R.id.welcome_view);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        TextView label = start.findViewById(R.id.press_to_enter);
        assertEquals("Нажмите, чтобы войти", label.getText().toString());
        welcome.performClick();
        // The intent of the screen the tap started.
        return nextStartedActivity(start);
    }
}
