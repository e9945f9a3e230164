/*
 * Tests the item share sheet's three buttons. share opens the sheet, taps one button and unwraps
 * the intent inside the chooser the app starts. The link and the name are sent as text, and the
 * image is sent as a PNG through the app's content provider from the cache directory.
 */
package ru.jalnorix.MedSPDiscountApp.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ShareTest extends BackendTest {

    /** Opens the share sheet from the toolbar, taps the button and returns what the chooser it starts shares. */
    private static Intent share(MainActivity main, int button) {
        String tag = ShareFragment.class.getName();
        // Waits for the sheet from an earlier call to close, so the lookup below finds the new
        // sheet and not the old one.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) == null);
        main.findViewById(R.id.shareButton).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        main.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(button).performClick();
        Intent chooser;
        // Started activities are taken in order until the first chooser; any intents before it are
        // dropped.
        do chooser = nextStartedActivity(main); // the story the home screen opened at start comes first
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareSendsTheLinkTheNameOrTheImage() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        openItem(main, "Женщинам", "Халаты", "Халат «Классик»", "Чёрный");
        assertEquals("https://www.store.example/shop/women/halaty/A101.7.1.html",
                share(main, R.id.linkButton).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Халат «Классик»", share(main, R.id.nameButton).getStringExtra(Intent.EXTRA_TEXT));

        Intent image = share(main, R.id.imageButton);
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/png content ru.jalnorix.MedSPDiscountApp.provider",
                image.getType() + " " + uri.getScheme() + " " + uri.getAuthority());
        assertEquals("cache", uri.getPathSegments().get(0));
        // File.length is 0 for a missing file too, so this checks that the file exists and has
        // content.
        assertTrue(new File(context().getCacheDir(), uri.getLastPathSegment()).length() > 0);
    }
}
