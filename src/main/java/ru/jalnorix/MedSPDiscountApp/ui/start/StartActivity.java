/*
 * Runs the launch screen. onCreate clears the cache, binds views, builds the presenters and a
 * Merlin connectivity monitor, and starts the wave graphic. Each onResume binds Merlin and then
 * checks the second-launch flag: it either shows a tap-to-enter prompt or, on first run, wipes
 * default preferences and opens onboarding. A tap on the prompt sends the stored code through
 * LoginPresenter, whose callback leads to the main screen, to login or to an error, while onPause
 * undoes what onResume bound and started.
 */
package ru.jalnorix.MedSPDiscountApp.ui.start;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.novoda.merlin.Merlin;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.All4App;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.SecondLaunchKV;
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseActivity;
import ru.jalnorix.MedSPDiscountApp.ui.error.ErrorPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.login.LoginActivity;
import ru.jalnorix.MedSPDiscountApp.ui.login.LoginPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.login.OnCodeSend;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.onboarding.OnboardingActivity;
import ru.jalnorix.MedSPDiscountApp.utils.app.AppUtil;
import ru.jalnorix.MedSPDiscountApp.utils.navigation.ActivityOpener;
import ru.jalnorix.MedSPDiscountApp.utils.wave.WaveHelper;
import ru.jalnorix.MedSPDiscountApp.utils.constants.TimeConstants;

public class StartActivity extends BaseActivity {
    /**
     * Set only by the Merlin callbacks; it starts true, so a connection is assumed until a
     * disconnect is reported.
     */
    private boolean connected = true;
    private Activity activity;
    private Merlin merlin;
    private LoginPresenter loginPresenter;
    private ErrorPresenter errorPresenter;
    private ConstraintLayout welcomeView;
    private ImageView wave1, wave2;
    private TextView pressToEnterLabel;
    private ObjectAnimator anim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.deleteCache(this);
        setContentView(R.layout.activity_start);
        initView();
        activity = this;
        loginPresenter = new LoginPresenter();

        errorPresenter = new ErrorPresenter();

        // Built here but bound only in onResume; both callback kinds are enabled so the connect
        // and disconnect handlers registered there can fire.
        merlin = new Merlin.Builder()
                .withDisconnectableCallbacks()
                .withConnectableCallbacks()
                .build(this);

        // Needs wave1 and wave2, so it must follow initView, which fills them in.
        WaveHelper.setWave(activity, wave1, wave2);
    }

    @Override
    public void initView() {
        welcomeView = (ConstraintLayout) fv(R.id.welcome_view);
        pressToEnterLabel = (TextView) fv(R.id.press_to_enter);
        wave1 = (ImageView) fv(R.id.wave_1);
        wave2 = (ImageView) fv(R.id.wave_2);
        loadingSpinner = (ImageView) fv(R.id.loading_spinner);
        loadingView = (ConstraintLayout) fv(R.id.loading_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding and registering are wrapped so that a Merlin failure is only printed and the
        // launch flow below still runs.
        try {
            merlin.bind();

            merlin.registerConnectable(() ->
                    onConnected()
            );

            merlin.registerDisconnectable(() -> {
                onDisconnected();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked on every resume, so returning to this screen shows the welcome prompt again and
        // starts a fresh animation.
        boolean secondLaunch = SecondLaunchKV.isSecondLaunch(activity);
        if (secondLaunch) showWelcomeMessage();
        else {
            // First launch: reset stored preferences and show onboarding
            SharedPreferences sp = PreferenceManager.
                    getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
            // The flag is set after the clear, so the clear cannot erase it even if it lives in
            // the same preferences; later resumes then take the welcome branch.
            SecondLaunchKV.setSecondLaunch(activity);
            openOnboarding();
        }
    }

    private void onConnected() {
        connected = true;
    }

    private void onDisconnected() {
        connected = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        merlin.unbind();
        // anim stays null until showWelcomeMessage runs, as on a first launch, hence the check;
        // cancel stops the endless repeat while the screen is hidden.
        if (anim != null) anim.cancel();
    }

    private void checkLogin() {
        // The loading view is shown before the request; onSuccess, onError and notValid each end
        // it before moving on.
        startLoading();
        String code = LoginKV.getCode(activity);
        loginPresenter.updateData(activity, code, new OnCodeSend() {
            @Override
            public void onSuccess(All4App all4App) {
                endLoading();
                openMain();
            }

            @Override
            public void onError(String error) {
                endLoading();
                errorPresenter.showError(activity, error);
            }

            @Override
            public void onNetworkError() {
                openMain();
            }

            @Override
            public void notValid() {
                endLoading();
                openLogin();
            }
        });
    }

    private void showWelcomeMessage() {
        welcomeView.setOnClickListener(v -> checkLogin());
        welcomeView.setVisibility(View.VISIBLE);
        anim = ObjectAnimator.ofInt(pressToEnterLabel, "textColor", Color.GRAY, Color.WHITE, Color.GRAY);
        anim.setDuration(TimeConstants.SECOND_IN_MILLIS);
        // ArgbEvaluator blends the colours channel by channel, whereas plain integer interpolation
        // of the packed values would pass through unrelated colours.
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.RESTART);
        // Each cycle goes gray to white to gray over TimeConstants.SECOND_IN_MILLIS and repeats
        // until onPause cancels it.
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
    }

    private void openMain() {
        // finish only marks the activity for closing, so the next screen still opens and this one
        // leaves the back stack.
        finish();
        ActivityOpener.open(activity, MainActivity.class, null);
    }

    private void openLogin() {
        finish();
        ActivityOpener.open(activity, LoginActivity.class, null);
    }

    /**
     * Unlike openMain and openLogin, this does not call finish, so StartActivity stays beneath
     * onboarding.
     */
    private void openOnboarding() {
        ActivityOpener.open(activity, OnboardingActivity.class, null);
    }

}
