/*
 * Opens the install-app sheet from home and checks each of its three choices: the header text and
 * the link decoded from the QR image, with the referral choice also showing a description. It then
 * registers a fake messenger activity that accepts plain-text shares and taps share. A chooser
 * must be started that wraps an intent carrying the referral link. qr reads the bitmap back with
 * ZXing, so the test checks what the image encodes, not how it was drawn.
 */
package ru.jalnorix.MedSPDiscountApp.ui.install_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class InstallAppTest extends BackendTest {

    @Test
    public void eachChoiceShowsQrOfItsLinkAndShareSendsIt() throws Exception {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        // The install button sits on the home view, so that view must be shown first.
        waitFor(() -> main.findViewById(R.id.discountMainView).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.installApp).performClick();
        // The sheet is tagged with its class name; the wait ensures it is added before
        // requireView.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(InstallAppFragment.class.getName()) != null);
        View sheet = main.getSupportFragmentManager().findFragmentByTag(InstallAppFragment.class.getName()).requireView();

        assertEquals("Приложение для iOS", textOf(sheet, R.id.headerTextView));
        // iOS is the choice shown before any radio button is touched.
        assertEquals("https://app.example/ios", qr(sheet));
        ((RadioButton) sheet.findViewById(R.id.androidRB)).setChecked(true);
        // Setting a radio button checked, without a click, must already switch the header and the
        // image.
        assertEquals("Приложение для Android", textOf(sheet, R.id.headerTextView));
        assertEquals("https://app.example/android", qr(sheet));
        ((RadioButton) sheet.findViewById(R.id.refRB)).setChecked(true);
        assertEquals("Ваша реферальная ссылка", textOf(sheet, R.id.headerTextView));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.descTextView).getVisibility());
        // The same link is expected in the QR code and in the shared text.
        String link = "medsp://referer/assign?referer=CLINIC1";
        assertEquals(link, qr(sheet));

        // A messenger on the device takes shared text.
        ComponentName messenger = new ComponentName("org.example.messenger", "org.example.messenger.Share");
        // The messenger and its filter give a plain-text ACTION_SEND a receiver on the simulated
        // package manager.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(messenger);
        IntentFilter takesText = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        takesText.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(messenger, takesText);
        // What the home started before (permission request, first unread story) is left aside.
        shadowOf(main).clearNextStartedActivities();
        sheet.findViewById(R.id.shareButton).performClick();
        // The share goes out as a chooser; the shared intent sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Reads the QR code the sheet shows. */
    private static String qr(View sheet) throws Exception {
        // The drawable must be a BitmapDrawable; otherwise the cast fails the test.
        Bitmap b = ((BitmapDrawable) ((ImageView) sheet.findViewById(R.id.qrCodeImg)).getDrawable()).getBitmap();
        // Pixels are copied row by row with the width as stride into one width×height array, so a
        // 300×300 image gives 90,000 ints.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white; decode throws when no QR code is
        // found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }
}
