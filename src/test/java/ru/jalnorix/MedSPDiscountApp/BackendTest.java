package ru.jalnorix.MedSPDiscountApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import backend.BackendServer;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.SecondLaunchKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.splash.SplashActivity;

/**
 * Base of the job tests: the backend stand-in runs in-process and the app's base-URL setting points at it
 * before Robolectric creates the App.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // Android's VM names itself Dalvik; Retrofit reads that to deliver enqueued callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        backend = BackendServer.start(0);
        System.setProperty("medsp.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Does the host's part that Robolectric leaves out: Android creates the manifest's content providers when the
     * process starts: Firebase's starts FirebaseApp, Picasso's gives Picasso.get() its context. The device is
     * online: its active network reaches the internet (the stand-in).
     */
    @Before
    public void startHost() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "ru.jalnorix.MedSPDiscountApp.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "ru.jalnorix.MedSPDiscountApp.com.squareup.picasso");
        setOnline(true);
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager manager = context().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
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

    /**
     * Signs the phone's user in on the stand-in (sendPhone, then sendCode with the code it sent) and stores in
     * LoginKV what the login sheet stores.
     */
    protected static void signIn(String phone) {
        try {
            post("/enterUser?key=" + LoginKV.DEFAULT_KEY + "&phone=" + phone);
            JsonObject user = post("/enterUser?key=" + LoginKV.DEFAULT_KEY + "&phone=" + phone
                    + "&code=" + backend.lastCode(phone)).getAsJsonObject("res");
            Context context = context();
            LoginKV.setPhone(context, phone);
            LoginKV.setUserID(context, user.get("id").getAsString());
            LoginKV.setHash(context, user.get("enterHash").getAsString());
            LoginKV.setUserHash(context, user.get("hash").getAsString());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject post(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        connection.setRequestMethod("POST");
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /**
     * Launches the app from its launcher activity as a later launch (onboarding already seen) and follows it
     * to the MainActivity it opens, signed in or out as the server decides.
     */
    protected static MainActivity startApp() {
        SecondLaunchKV.setSecondLaunch(context());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStartedActivity(splash);
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextStartedActivity(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
