/*
 * Checks that the cabinet's last row signs the user out. It checks that logout clears the cache
 * directory and the stored login, finishes MainActivity and starts it again marked as signed out.
 */
package ru.jalnorix.MedSPDiscountApp.ui.cabinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class LogoutTest extends BackendTest {

    @Test
    public void logoutSignsOut() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        // A file placed in the cache directory shows whether logout empties it.
        File cached = new File(main.getCacheDir(), "cached");
        assertTrue(cached.createNewFile());
        // The home screen must finish loading before the tab changes.
        waitFor(() -> main.findViewById(R.id.discountMainView).getVisibility() == View.VISIBLE);
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof CabinetFragment);
        RecyclerView rows = main.findViewById(R.id.recycler_view);
        // Position 6 is the seventh and last of the signed-in cabinet rows, which is the exit row.
        View exit = row(rows, 6);
        assertEquals("Выйти", ((TextView) exit.findViewById(R.id.title)).getText().toString());
        exit.performClick();

        Intent next = nextStartedActivity(main);
        // Only one extra started intent is skipped, so a second unrelated one would fail the
        // assertions below.
        if (!next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            // The home screen opened the first unread story before the tab changed.
            next = nextStartedActivity(main);
        }
        assertTrue(main.isFinishing());
        assertFalse(cached.exists());
        assertEquals("", LoginKV.getUserID(main));
        assertEquals("", LoginKV.getHash(main));
        // The default of true makes a missing extra fail, so the extra must be present and false.
        assertFalse(next.getBooleanExtra("isSignedIn", true));
        // Starting the activity from that intent must leave it signed out.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertFalse(MainActivity.isSignedIn());
    }
}
