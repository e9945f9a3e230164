package ru.jalnorix.MedSPDiscountApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import backend.BackendServer;
import ru.jalnorix.MedSPDiscountApp.dto.PushLogsResItem;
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
    /** The controller of the MainActivity that startApp started last. */
    private static ActivityController<MainActivity> main;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("medsp.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Does the host's part that Robolectric leaves out: Android creates the manifest's content providers when the
     * process starts (Firebase's starts FirebaseApp, Picasso's gives it a context). In a new process lifecycle's
     * view-model factory holds no Application yet (here its static still holds a former test's App, whose stores
     * view models would read). The device is online: its active network reaches the internet (the stand-in).
     */
    @Before
    @SuppressWarnings("unchecked")
    public void startHost() throws Exception {
        for (ProviderInfo provider : context().getPackageManager()
                .getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create();
        }
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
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

    /** The signed-in user's push log as the server now holds it, read with the app's own API call. */
    protected static List<PushLogsResItem> serverPushes() {
        Context c = context();
        return App.getApi().getPushLog(LoginKV.getKey(c), LoginKV.getPhone(c), LoginKV.getHash(c),
                LoginKV.getUserID(c), LoginKV.getUserHash(c)).blockingGet().getRes();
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
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        return main.get();
    }

    /**
     * Stops the server for the step, waits for the app to show the failure, then starts the server again on the
     * same port and signs the same user in anew.
     */
    protected static void whileServerDown(Runnable step, BooleanSupplier failureShown) throws IOException {
        int port = backend.port();
        backend.stop();
        step.run();
        waitFor(failureShown);
        backend = BackendServer.start(port);
        signIn(LoginKV.getPhone(context()));
    }

    /** Rotates the device, a configuration change: the MainActivity is recreated, and the new one is returned. */
    protected static MainActivity rotate() {
        MainActivity rotated = main.recreate().get();
        ShadowLooper.idleMainLooper();
        return rotated;
    }

    /** Waits for the view with the id to show in the activity and returns it. */
    protected static <T extends View> T shown(Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        return activity.findViewById(id);
    }

    /** Waits for the list's rows and returns the texts of the views with the id in its rows, scrolling to each row. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = row(list, i).findViewById(id);
            if (view != null) texts.add(view.getText().toString());
        }
        return texts;
    }

    /** Taps the first row of the list that shows all the texts, on the row's first view that takes taps. */
    protected static void tapRow(RecyclerView list, String... texts) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (Arrays.stream(texts).allMatch(text -> shows(row, text))) {
                tappable(row).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + Arrays.toString(texts));
    }

    /**
     * Opens the catalogue tab and taps through it: the category, the subcategory, then the showcase's item that
     * shows the texts; returns when the item card shows.
     */
    protected static void openItem(MainActivity main, String category, String subcategory, String... item) {
        main.checkBottomMenuItem(R.id.bottom_menu_item_catalog);
        tapRow(shown(main, R.id.catalogRecycler), category);
        tapRow(shown(main, R.id.subcategoryRecycler), subcategory);
        tapRow(shown(main, R.id.showcaseRecycler), item);
        shown(main, R.id.itemMainView);
    }

    /**
     * Scrolls the list to the row at the position and returns the row's view once it is laid out; scrolls
     * again while it is not, as a reload may have scrolled the list back to its top.
     */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View tappable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tappable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the view with the id under root. */
    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for a fragment of the type, added under its class name as the app's sheets are, to have its view. */
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.getView() != null;
        });
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextStartedActivity(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
