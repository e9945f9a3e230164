/*
 * Starts MainActivity twice and checks that the rate-app store still holds its initial values: an
 * empty previous version, a count of zero and needs-to-rate true.
 */
package ru.jalnorix.MedSPDiscountApp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;

import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.repository.kv.RateAppKV;
import ru.jalnorix.MedSPDiscountApp.utils.device.DeviceUtil;

public class RateAppTest extends BackendTest {

    @Test
    public void launchesAreCountedOnlyWithPlayServices() {
        MainActivity first = startApp();
        startApp();
        // Play services answer "not available" here (no Play Store), so MainActivity skips RateAppUtil.
        assertFalse(DeviceUtil.isGooglePlayServicesAvailable(first));
        Context c = context();
        // After two launches, the stored values are exactly those of a store never written, which
        // shows no launch was counted.
        assertEquals("", RateAppKV.getPreviousAppVersion(c));
        assertEquals(0, RateAppKV.getCount(c));
        assertTrue(RateAppKV.isNeedToRate(c));
    }
}
