/*
 * Checks launches after a login is stored. A valid demo login starts the main screen signed in,
 * with the stored first name, last name and email. A login that the backend has banned leads to
 * the main screen signed out, with the stored user id and hash cleared.
 */
package ru.jalnorix.MedSPDiscountApp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.SecondLaunchKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class StartUpTest extends BackendTest {

    @Test
    public void laterLaunchSignsStoredUserIn() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        // The default of false means a missing extra fails the check, so only an explicit true
        // passes.
        assertTrue(main.getIntent().getBooleanExtra("isSignedIn", false));
        assertTrue(MainActivity.isSignedIn());
        assertEquals("Анна", LoginKV.getFirstName(main));
        assertEquals("Иванова", LoginKV.getLastName(main));
        assertEquals("anna@example.com", LoginKV.getUserEmail(main));
    }

    @Test
    public void laterLaunchWithRejectedLoginSignsOut() {
        signIn("79005550201");
        // Banning the phone after it signed in leaves a stored login that the next launch's checks
        // reject.
        backend.state.ban("79005550201");
        SecondLaunchKV.setSecondLaunch(context());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Both checks reject the stored login: the splash's own, which also finishes the splash, and App's on
        // the splash's start.
        Intent next = null;
        // Each pass takes the next started activity in order. The default of true makes a missing
        // extra fail the signed-out check.
        for (int i = 0; i < 2; i++) {
            next = nextStartedActivity(splash);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(next.getBooleanExtra("isSignedIn", true));
        }
        assertTrue(splash.isFinishing());
        // Empty strings show that the rejection cleared the stored id and hash.
        assertEquals("", LoginKV.getUserID(splash));
        assertEquals("", LoginKV.getHash(splash));
        // The main screen is built from the last started intent, so isSignedIn reflects the
        // signed-out launch.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertFalse(MainActivity.isSignedIn());
    }
}
