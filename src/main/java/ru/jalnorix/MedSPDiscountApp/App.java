/*
 * Sets up process-wide services when the app starts: date-time zone data, a metrics manager,
 * per-activity hooks and two REST API clients. The clients are built on one shared OkHttp client,
 * which has a disk cache. Its interceptor rewrites Cache-Control depending on connectivity and on
 * a per-request hint header. On each activity start the hook re-checks the stored login. It
 * reports the user profile when the check succeeds, and clears the login and returns to the main
 * screen when it fails. The static api, apiV2 and instance fields stay null until onCreate has
 * run.
 */
package ru.jalnorix.MedSPDiscountApp;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jakewharton.threetenabp.AndroidThreeTen;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.network.Api;
import ru.jalnorix.MedSPDiscountApp.repository.network.ApiV2;
import ru.jalnorix.MedSPDiscountApp.repository.network.YandexMetricaManager;
import ru.jalnorix.MedSPDiscountApp.ui.authentication.Authentication;
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.splash.SplashActivity;
import ru.jalnorix.MedSPDiscountApp.ui.story.StoryActivity;
import ru.jalnorix.MedSPDiscountApp.utils.navigation.ActivityOpener;
import ru.jalnorix.MedSPDiscountApp.utils.network.NetworkUtil;

public class App extends Application implements LifecycleObserver {

    /**
     * The value of this request header is the number of seconds a stale cached response may still
     * be served, e.g. "3600".
     */
    public static final String X_HARD_CACHE_KEY = "X-Hard";

    private static App instance = null;
    private OkHttpClient client;
    public static Api api;
    public static ApiV2 apiV2;

    /**
     * Returns false when the system notification service is unavailable, instead of throwing.
     */
    private boolean areNotificationsEnabled(Context context) {
        NotificationManager manager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        if (manager == null) return false;
        return manager.areNotificationsEnabled();
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Online with X-Hard "3600" sends "public, max-stale=3600". Online without it sends
     * "no-cache", which forces revalidation. Offline with X-Hard adds only-if-cached, so OkHttp
     * answers from the cache or fails with 504. Offline without X-Hard leaves the request
     * unchanged. The X-Hard header itself is not removed.
     */
    private Response interceptRequest(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        // A missing header and an empty value both count as no hint.
        boolean isHardCache = !TextUtils.isEmpty(request.headers().get(X_HARD_CACHE_KEY));

        if (NetworkUtil.hasNetwork(getApplicationContext())) {
            request = (isHardCache) ?
                    request.newBuilder().header("Cache-Control", "public, max-stale=" + request.headers().get(X_HARD_CACHE_KEY)).build() :
                    request.newBuilder().header("Cache-Control", "no-cache").build();
        } else if (isHardCache) {
            request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + request.headers().get(X_HARD_CACHE_KEY)).build();
        }

        return chain.proceed(request);
    }

    public static Api getApi() {
        return api;
    }
    public static ApiV2 getApiV2() {return apiV2;}

    /**
     * Does nothing if onCreate has not built the client yet or the client has no cache. An
     * eviction error is printed, not rethrown.
     */
    public void clearCache() {
        if (client != null) {
            Cache cache = client.cache();
            if (cache != null) {
                try {
                    cache.evictAll();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for any code reached later in this method.
        instance = this;

        // The zone data must be loaded before any date-time code runs.
        AndroidThreeTen.init(this);

        YandexMetricaManager.Companion.getInstance(getApplicationContext());

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onActivityStarted(Activity activity) {
                new AuthenticationPresenter().enterUser(App.this, new Authentication.EnterUserView() {
                    @Override
                    public void onEnterUser() {
                        // Metrics failures are caught and logged, so a reporting error cannot
                        // crash the activity start.
                        try {
                            YandexMetricaManager.Companion.getInstance(activity)
                                    .reportUserProfile(LoginKV.getUserName(activity),
                                            areNotificationsEnabled(activity),
                                            LoginKV.getUserID(activity));
                        } catch (Exception e) {
                            Log.w("userProfile", "Ошибка отправки данных пользователя в метрику");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onEnterUserError() {
                        // Stored credentials are cleared before navigating, so the main screen
                        // opens in the signed-out state that the extra also signals.
                        LoginKV.clearLoginInfo(activity);
                        ActivityOpener.open(activity, MainActivity.class, intent -> intent.putExtra("isSignedIn", false));
                    }
                });
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only these three screens are locked to portrait; all other activities keep their
                // declared orientation.
                if ((activity instanceof MainActivity) || (activity instanceof SplashActivity) || (activity instanceof StoryActivity)) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        // BODY level writes headers and full bodies of every request and response to logcat under
        // the tag "OkHttp".
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            Log.d("OkHttp", message);
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);

        // 10 MB response cache
        builder.cache(new Cache(getApplicationContext().getCacheDir(), 10485760L));
        // Added as an application interceptor, so the rewritten Cache-Control is in place before
        // OkHttp consults its cache.
        builder.addInterceptor(this::interceptRequest);

        client = builder.build();

        // Both builders read the same system property, so when it is set both APIs point at one
        // base URL. Both also share the client, its cache and its interceptor.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("medsp.backend.url", "https://api.clinic.example"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        Retrofit retrofitV2 = new Retrofit.Builder()
                .baseUrl(System.getProperty("medsp.backend.url", "https://v2.api.clinic.example"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The static API fields are assigned last. Any caller that reads them earlier gets null.
        api = retrofit.create(Api.class);
        apiV2 = retrofitV2.create(ApiV2.class);
    }
}
