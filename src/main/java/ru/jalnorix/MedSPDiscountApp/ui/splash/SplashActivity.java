/*
 * Launch screen that decides where the app goes next. On the first launch it wipes the default
 * preferences, records that launch and opens onboarding. On later launches it asks the
 * authentication presenter to sign the user in, and either EnterUserView callback then finishes
 * this activity and opens MainActivity. Each resume also requests a new Firebase token when none
 * is stored, binds Merlin network callbacks, and re-reads the launching intent so a VIEW deep link
 * can be passed to MainActivity as extras.
 */
package ru.jalnorix.MedSPDiscountApp.ui.splash;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.messaging.FirebaseMessaging;
import com.novoda.merlin.Merlin;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.FcmIDKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.SecondLaunchKV;
import ru.jalnorix.MedSPDiscountApp.ui.authentication.Authentication;
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseActivity;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.onboarding.OnboardingActivity;
import ru.jalnorix.MedSPDiscountApp.utils.app.AppUtil;
import ru.jalnorix.MedSPDiscountApp.utils.navigation.ActivityOpener;
import ru.jalnorix.MedSPDiscountApp.utils.wave.WaveHelper;

public class SplashActivity extends BaseActivity implements Authentication.EnterUserView {

    //View
    private ConstraintLayout welcomeView;

    private ImageView wave1;
    private ImageView wave2;
    //Data
    private Activity activity;
    private Authentication.EnterUserView enterUserView;
    private Merlin merlin;
    private boolean connected = true;
    //Presenter
    private AuthenticationPresenter authPresenter;


    /**
     * Holds whether the deep link's first path segment is "assign", together with the link itself.
     * The default has first set to false, so the callbacks add no link extras unless handleIntent
     * finds an assign link.
     */
    private Pair<Boolean, Uri> pair = new Pair<>(false, Uri.parse(""));

    private void createNewToken() {
        // The Firebase calls run on a new thread rather than the caller's thread; any exception is
        // printed and otherwise ignored.
        new Thread(
                () -> {
                    try {
                        FirebaseMessaging.getInstance().deleteToken();
                        FirebaseMessaging.getInstance().getToken();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        ).start();
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notifications posted to the "chat" channel need it to exist on API 26+. Creating it
            // again with the same id on later launches does not add a second channel.
            NotificationChannel channel = new NotificationChannel("chat", "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void initView() {
        // Must run after setContentView, since the views are looked up in that layout.
        // loadingSpinner and loadingView are not declared in this class and are inherited from
        // BaseActivity.
        welcomeView = (ConstraintLayout) fv(R.id.welcomeView);
        wave1 = (ImageView) fv(R.id.wave1);
        wave2 = (ImageView) fv(R.id.wave2);
        loadingSpinner = (ImageView) fv(R.id.loadingSpinner);
        loadingView = (ConstraintLayout) fv(R.id.loadingView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginKV.setKey(this);
        AppUtil.deleteCache(this);
        createNotificationChannel();
        setContentView(R.layout.activity_splash);
        initView();
        this.activity = this;
        enterUserView = this;
        // This activity is passed as the EnterUserView, whose onEnterUser and onEnterUserError are
        // defined below.
        authPresenter = new AuthenticationPresenter(null, this, this);
        // Both callback kinds are enabled because onResume registers connectable and
        // disconnectable callbacks on this same instance at every resume.
        merlin = new Merlin.Builder()
                .withDisconnectableCallbacks()
                .withConnectableCallbacks()
                .build(this);
        WaveHelper.setWave(activity, wave1, wave2);
    }


    @Override
    public void onEnterUser() {
        // Finishing before opening MainActivity keeps the splash off the back stack, so pressing
        // back in MainActivity does not return here.
        finish();
        ActivityOpener.open(
                this,
                MainActivity.class,
                intent -> {
                    intent.putExtra("isSignedIn", true);
                    // Example: a VIEW intent with host "referer" and path "/assign/x" sets pair to
                    // (true, uri), so the intent gets addCorpCard and dataUri. Host "referrer"
                    // gives addBonusSystem instead. Any other host, or a first segment other than
                    // "assign", adds nothing. The host comparison ignores case.
                    if (pair != null) {
                        if (pair.first) {
                            if (pair.second.getHost() != null && pair.second.getHost().equalsIgnoreCase("referer")) {
                                intent.putExtra("addCorpCard", true);
                                intent.putExtra("dataUri", pair.second);
                            }
                            if (pair.second.getHost() != null && pair.second.getHost().equalsIgnoreCase("referrer")) {
                                intent.putExtra("addBonusSystem", true);
                                intent.putExtra("dataUri", pair.second);
                            }
                        }
                    }
                    return intent;
                }
        );
    }

    @Override
    public void onEnterUserError() {
        // Same routing as onEnterUser except that isSignedIn is false, so deep-link extras still
        // reach MainActivity when sign-in fails.
        finish();
        ActivityOpener.open(
                this,
                MainActivity.class,
                intent -> {
                    intent.putExtra("isSignedIn", false);
                    if (pair != null) {
                        if (pair.first) {
                            if (pair.second.getHost() != null && pair.second.getHost().equalsIgnoreCase("referer")) {
                                intent.putExtra("addCorpCard", true);
                                intent.putExtra("dataUri", pair.second);
                            }
                            if (pair.second.getHost() != null && pair.second.getHost().equalsIgnoreCase("referrer")) {
                                intent.putExtra("addBonusSystem", true);
                                intent.putExtra("dataUri", pair.second);
                            }
                        }
                    }
                    return intent;
                }
        );
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the bind from onResume, so each pause/resume pair binds Merlin once.
        merlin.unbind();
        authPresenter.clearDisposable();
    }

    private void onConnected() {
        connected = true;
    }

    private void onDisconnected() {
        connected = false;
    }


    /**
     * Called from onResume with getIntent(), so it re-reads the same launch intent on every
     * resume. Only ACTION_VIEW with data replaces pair, and a link with no path segments yields
     * first false.
     */
    private void handleIntent(Intent intent) {
        Log.d("handleIntent", String.valueOf(intent));
        if (intent != null) {
            String action = intent.getAction();
            Uri data = intent.getData();

            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                String firstPathSegment = data.getPathSegments().isEmpty() ? null : data.getPathSegments().get(0);
                pair = new Pair<>("assign".equals(firstPathSegment), data);
                Log.d("pair", pair.toString());

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("test", "check for token = " + FcmIDKV.get(this));
        // While the stored FCM id is empty, every resume starts another token request.
        if (FcmIDKV.get(this).equals("")) {
            createNewToken();
        }
        // Binding and registration are wrapped so that a Merlin failure is only printed and does
        // not stop the rest of onResume.
        try {
            merlin.bind();
            merlin.registerConnectable(this::onConnected);
            merlin.registerDisconnectable(this::onDisconnected);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parsed before the launch branch, so pair is already set when the enter-user callbacks
        // build MainActivity's intent.
        handleIntent(getIntent());
        if (SecondLaunchKV.isSecondLaunch(activity)) {
            showWelcomeMessage();
        } else {
            // On the first launch, the default preferences are cleared and the launch flag is set
            // before onboarding opens; this activity is not finished in this branch.
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.clear();
            edit.apply();

            SecondLaunchKV.setSecondLaunch(activity);
            openOnboarding();
        }
    }

    private void openOnboarding() {
        ActivityOpener.open(activity, OnboardingActivity.class, null);
    }

    private void showWelcomeMessage() {
        authPresenter.enterUser();
    }
}
