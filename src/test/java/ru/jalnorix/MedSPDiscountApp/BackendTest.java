package ru.jalnorix.MedSPDiscountApp;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;

/**
 * Base of the job tests: the backend stand-in runs in-process and the app's base-URL setting points at it
 * before Robolectric creates the App.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("medsp.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, giving the app's network threads time to answer.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
