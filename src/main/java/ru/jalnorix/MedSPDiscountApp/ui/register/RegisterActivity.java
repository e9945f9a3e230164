/*
 * Registration screen that collects a second name, a first name and patronymic (both unchecked),
 * and a six-character code. It sends them together with the phone and FCM id stored earlier. On an
 * accepted response handleResult saves the returned user's hashes, id and display name into
 * LoginKV, then replaces this screen with MainActivity. The submit button is enabled only while
 * the second name is filled and the code has six characters, and check repeats that test before
 * sending.
 */
package ru.jalnorix.MedSPDiscountApp.ui.register;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.All4App;
import ru.jalnorix.MedSPDiscountApp.repository.kv.FcmIDKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseActivity;
import ru.jalnorix.MedSPDiscountApp.ui.error.ErrorPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.login.LoginPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.utils.navigation.ActivityOpener;
import ru.jalnorix.MedSPDiscountApp.utils.security.MD5;
import ru.jalnorix.MedSPDiscountApp.utils.textView.TextViewUtil;
import ru.jalnorix.MedSPDiscountApp.utils.wave.WaveHelper;

public class RegisterActivity extends BaseActivity {
    /**
     * Used here only to show the privacy dialog.
     */
    private LoginPresenter loginPresenter = new LoginPresenter();
    private ErrorPresenter errorPresenter = new ErrorPresenter();

    private EditText nameField, secondField, patronimField, codeField;
    private Button checkCodeButton, backButton;
    private ImageView wave1, wave2;
    private TextView privacyHint;
    private Activity activity;
    /**
     * Latest register response, overwritten by each callback.
     */
    private All4App all4App;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Kept so the anonymous callbacks and listeners can reach this activity.
        activity = this;
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners and text watchers are attached here rather than in onCreate, so they are set
        // each time the screen comes to the foreground.
        WaveHelper.setWave(activity, wave1, wave2);
        checkCodeButton.setOnClickListener(v -> check());
        backButton.setOnClickListener(v -> onBackPressed());
        privacyHint.setOnClickListener(v -> openPrivacy());

        secondField.addTextChangedListener(onTextChange);
        codeField.addTextChangedListener(onTextChange);

    }

    @Override
    public void initView() {
        wave1 = (ImageView) fv(R.id.wave_1);
        wave2 = (ImageView) fv(R.id.wave_2);
        privacyHint = (TextView) fv(R.id.privacy_hint);
        nameField = (EditText) fv(R.id.name_field);
        secondField = (EditText) fv(R.id.second_field);
        patronimField = (EditText) fv(R.id.patronim_field);
        codeField = (EditText) fv(R.id.code_field);
        checkCodeButton = (Button) fv(R.id.check_code_button);
        backButton = (Button) fv(R.id.back_button);

        loadingView = (ConstraintLayout) fv(R.id.loading_view);
        loadingSpinner = (ImageView) fv(R.id.loading_spinner);
    }


    /**
     * Example: second name filled and code "123456" gives the code_success_button colour and
     * enables the button; code "12345" or an empty second name gives the login_button colour and
     * disables it.
     */
    public void onTextChange() {
        int nonActiveColor = getResources().getColor(R.color.login_button);
        int activeCodeColor = getResources().getColor(R.color.code_success_button);

        boolean isSecondEmpty = TextViewUtil.isEmpty(secondField);
        boolean codeCountIsValid = TextViewUtil.count(codeField) == 6;

        boolean isValid = !isSecondEmpty && codeCountIsValid;
        checkCodeButton.setBackgroundColor(isValid ? activeCodeColor : nonActiveColor);
        checkCodeButton.setEnabled(isValid);
    }

    /**
     * Shared by both watched fields; only onTextChanged does work, re-evaluating the button on
     * every edit.
     */
    private TextWatcher onTextChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onTextChange();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Repeats the button's validation so a click cannot start registration with incomplete input.
     */
    private void check() {
        boolean isSecondEmpty = TextViewUtil.isEmpty(secondField);
        boolean codeCountIsValid = TextViewUtil.count(codeField) == 6;

        boolean isValid = !isSecondEmpty && codeCountIsValid;

        if (isValid) {
            register();
        }
    }


    /**
     * Shows the loading view, then posts the form with the phone from LoginKV and an MD5 digest of
     * a constant string as the key; each callback path ends the loading state.
     */
    public void register() {
        startLoading();
        String key = MD5.toMD5("API_KEY_PLACEHOLDER");
        String fcmID = FcmIDKV.get(activity);
        String phone = LoginKV.getPhone(activity);
        // Field values are read before the request, so later edits do not change what is sent.
        String code = codeField.getText().toString();
        String name = nameField.getText().toString();
        String second = secondField.getText().toString();
        String patronim = patronimField.getText().toString();


        Call<All4App> call = App.getApi().register(key, fcmID, phone, code, name, second, patronim);
        call.enqueue(new Callback<All4App>() {
            @Override
            public void onResponse(Call<All4App> call, Response<All4App> res) {
                if (res.isSuccessful()) {
                    if (res.body() != null) {
                        endLoading();
                        all4App = res.body();
                        handleResult(all4App, code);
                    } else {
                        all4App = new All4App();
                        endLoading();
                        handleResult(null, code);
                    }
                } else {
                    endLoading();
                    handleResult(null, code);
                }
            }

            @Override
            public void onFailure(Call<All4App> call, Throwable t) {
                // Transport failures show the connection message instead of going through
                // handleResult.
                errorPresenter.showError(activity,"Для подтверждения личности требуется соединение с интернетом");
                t.printStackTrace();
                endLoading();
            }
        });
    }

    /**
     * A null response, a missing res or a false result flag all show the phone-format error and
     * keep the user on this screen.
     */
    private void handleResult(All4App all4App, String code) {
        if (all4App == null || all4App.getRes() == null || !all4App.isResult()) {
            errorPresenter.showPhoneFormatError(this);
        } else {
            endLoading();
            LoginKV.setCode(activity, code);
            LoginKV.setHash(activity, all4App.getRes().getUser().getEnterHash());
            LoginKV.setUserHash(activity, all4App.getRes().getUser().getHash());
            LoginKV.setUserID(activity, all4App.getRes().getUser().getId());
            String firstname = all4App.getRes().getUser().getFirstname();
            String lastname = all4App.getRes().getUser().getLastname();
            StringBuilder name = new StringBuilder();
            // The display name is "lastname firstname" only when both parts are non-empty:
            // lastname "Y" and firstname "X" give "Y X", while a missing part stores an empty
            // string.
            if (firstname != null && !firstname.isEmpty() && lastname != null && !lastname.isEmpty()) {
                name.append(lastname).append(" ").append(firstname);
            }
            LoginKV.setUserName(activity, name.toString());
            openMain();
        }
    }

    /**
     * Finishing before opening MainActivity removes this screen from the back stack, so going back
     * from the main screen does not return here.
     */
    private void openMain() {
        finish();
        ActivityOpener.open(activity, MainActivity.class, null);
    }


    private void openPrivacy() {
        loginPresenter.showPrivacyPolicy(activity);
    }

}
