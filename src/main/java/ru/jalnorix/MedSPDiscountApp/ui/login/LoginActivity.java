/*
 * Runs a two-step sign-in. The user enters a phone number, which LoginPresenter sends; on success
 * the screen slides to a field for the SMS code, which is then sent for checking. The stage field
 * records which step is shown, and onResume restores that panel and reattaches click handlers and
 * text watchers each time the activity comes back to the foreground. An accepted code saves the
 * user's identifiers and display name through LoginKV, closes this screen and opens MainActivity.
 * Registration, error messages and the wave background are handed to RegisterActivity,
 * ErrorPresenter and WaveHelper.
 */
package ru.jalnorix.MedSPDiscountApp.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.All4App;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseActivity;
import ru.jalnorix.MedSPDiscountApp.ui.error.ErrorPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.register.RegisterActivity;
import ru.jalnorix.MedSPDiscountApp.utils.navigation.ActivityOpener;
import ru.jalnorix.MedSPDiscountApp.utils.security.MD5;
import ru.jalnorix.MedSPDiscountApp.utils.wave.WaveHelper;

public class LoginActivity extends BaseActivity {

    private Activity activity;
    /**
     * Starts on the phone step and becomes Code only after the server accepts the phone number.
     */
    private Stage stage = Stage.Phone;
    private LoginPresenter presenter;
    private ErrorPresenter errorPresenter;
    private ImageView wave1, wave2;
    private ConstraintLayout phoneView, codeView;
    private EditText phoneField;
    private Button sendPhoneButton;
    private EditText codeField;
    private Button checkCodeButton;
    private Button backButton;
    private TextView privacyHint;
    private TextWatcher codeTextWatcher;
    /**
     * These three colors stay 0 until onResume reads them from resources; both text watchers paint
     * the buttons with whatever values they hold.
     */
    int enabledPhoneColor = 0;
    int disabledColor = 0;
    int enabledCodeColor = 0;
    private enum Stage {
        Phone, Code
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // initView must run before WaveHelper.setWave, because it fills in the wave image views
        // passed there.
        initView();
        activity = this;
        presenter = new LoginPresenter();
        errorPresenter = new ErrorPresenter();
        WaveHelper.setWave(activity, wave1, wave2);
    }

    @Override
    public void initView() {
        phoneView = (ConstraintLayout) fv(R.id.phone_view);
        codeView = (ConstraintLayout) fv(R.id.code_view);
        wave1 = (ImageView) fv(R.id.wave_1);
        wave2 = (ImageView) fv(R.id.wave_2);
        loadingSpinner = (ImageView) fv(R.id.loading_spinner);
        loadingView = (ConstraintLayout) fv(R.id.loading_view);
        phoneField = (EditText) fv(R.id.phone_field);
        sendPhoneButton = (Button) fv(R.id.send_phone_button);
        codeField = (EditText) fv(R.id.code_field);
        checkCodeButton = (Button) fv(R.id.check_code_button);
        backButton = (Button) fv(R.id.back_button);
        privacyHint = (TextView) fv(R.id.privacy_hint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("onResume", "onResume");
        enabledPhoneColor = getResources().getColor(R.color.color_dark_yellow);
        disabledColor = getResources().getColor(R.color.login_button);
        enabledCodeColor = getResources().getColor(R.color.code_success_button);
        // The transition only runs when the panel for the current stage is not already visible, so
        // an ordinary resume does not replay it.
        if (stage == Stage.Phone) {
            if (phoneView.getVisibility() != View.VISIBLE) showPhoneView();
        } else {
            if (codeView.getVisibility() != View.VISIBLE) showCodeView();
        }
        // The Firebase instance-ID calls run on a separate thread because they are blocking
        // network calls; an IOException is only printed, and sign-in goes on either way.
        new Thread(() -> {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
                FirebaseInstanceId.getInstance().getToken();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        sendPhoneButton.setOnClickListener(v -> sendPhone());
        checkCodeButton.setOnClickListener(v -> sendCode());
        backButton.setOnClickListener(view -> onBackButtonPressed());
        privacyHint.setOnClickListener(view -> openPrivacy());
        // Removing before adding keeps repeated onResume calls from stacking duplicate watchers on
        // the phone field.
        phoneField.removeTextChangedListener(inputPhoneTextWatcher);
        phoneField.addTextChangedListener(inputPhoneTextWatcher);
        // Removes the watcher created on the previous resume, and the field is then replaced with
        // a fresh instance.
        codeField.removeTextChangedListener(codeTextWatcher);
        codeField.addTextChangedListener(codeTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly 6 characters gives the enabled color. Only the color changes: the button
                // stays clickable, and sendCode does not check the length.
                boolean buttonEnabled = charSequence.length() == 6;
                checkCodeButton.setBackgroundColor(buttonEnabled ? enabledCodeColor : disabledColor);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void sendPhone() {
        // Strips '+', spaces, parentheses and hyphens; for example "+7 (912) 345-67-89" becomes
        // "79123456789", 11 characters, which passes. Shorter input does nothing and shows no
        // message.
        String phone = phoneField.getText().toString().replaceAll("\\+", "").replaceAll(" ", "").replaceAll("\\(","").replaceAll("\\)","").replaceAll("-","");
        if (phone.length()>=10) {
            // The key is computed before the request but is saved, together with the phone, only
            // in onSuccess.
            String key = MD5.toMD5("<API_SECRET>");
            startLoading();
            presenter.sendPhone(activity, key, phone, new OnPhoneSend() {
                @Override
                public void onSuccess() {
                    endLoading();
                    LoginKV.setPhone(activity, phone);
                    LoginKV.setKey(activity, key);
                    // The stage is set before the panel switch so that a later onResume restores
                    // the code panel.
                    stage = Stage.Code;
                    showCodeView();
                }

                @Override
                public void needRegister() {
                    endLoading();
                    // For an unknown number, the registration screen is opened and this activity
                    // is left in place.
                    ActivityOpener.open(activity, RegisterActivity.class, null);
                }

                @Override
                public void onError(String error) {
                    endLoading();
                    errorPresenter.showError(activity, error);

                }

                @Override
                public void onToMuchUsers() {
                    endLoading();
                    errorPresenter.showError(activity, getString(R.string.to_much_users_error));

                }

                @Override
                public void phoneFormatError() {
                    endLoading();
                    errorPresenter.showPhoneFormatError(LoginActivity.this);
                }
            });
        }
    }

    private void sendCode() {
        startLoading();
        // Disabled so the code cannot be sent again while a request is pending; every callback
        // below turns it back on.
        checkCodeButton.setEnabled(false);
        final String code = codeField.getText().toString();
        presenter.sendCode(activity, code, new OnCodeSend() {
            @Override
            public void onSuccess(All4App all4App) {
                endLoading();
                // isResult false means the code was rejected, so nothing is stored and the
                // SMS-code error is shown.
                if (all4App.isResult()) {
                    LoginKV.setCode(activity, code);
                    LoginKV.setHash(activity, all4App.getRes().getUser().getEnterHash());
                    LoginKV.setUserHash(activity, all4App.getRes().getUser().getHash());
                    LoginKV.setUserID(activity, all4App.getRes().getUser().getId());
                    String firstName = all4App.getRes().getUser().getFirstname();
                    String lastName = all4App.getRes().getUser().getLastname();
                    StringBuilder userName = new StringBuilder();
                    // The name is stored as last name, a space, then first name only when both
                    // parts are non-empty; otherwise an empty string is saved.
                    if (firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty()) {
                        userName.append(lastName);
                        userName.append(" ");
                        userName.append(firstName);
                    }
                    LoginKV.setUserName(activity, userName.toString());
                    // finish comes before opening MainActivity so that going back from there does
                    // not return to this login screen.
                    finish();
                    ActivityOpener.open(activity, MainActivity.class, null);
                } else {
                    errorPresenter.showSMSCodeError(LoginActivity.this);
                }
                checkCodeButton.setEnabled(true);
            }

            @Override
            public void onError(String error) {
                endLoading();
                errorPresenter.showAuthError(LoginActivity.this);
                checkCodeButton.setEnabled(true);
            }

            @Override
            public void onNetworkError() {
                endLoading();
                // Fixed Russian message asking the user to check the internet connection.
                errorPresenter.showError(LoginActivity.this, "Проверьте соединение с интернетом");
                checkCodeButton.setEnabled(true);
            }

            @Override
            public void notValid() {
                endLoading();
                errorPresenter.showSMSCodeError(LoginActivity.this);
                checkCodeButton.setEnabled(true);
            }
        });
    }

    /**
     * Only switches the panel; stage keeps its current value.
     */
    private void onBackButtonPressed() {
        showPhoneView();
    }

    /**
     * The code panel slides out with anim.right. Only when that animation ends are the
     * visibilities swapped and the phone panel slid in with anim.left, so the outgoing panel stays
     * visible while it moves.
     */
    private void showPhoneView() {
        Animation animationCenterRight = AnimationUtils.loadAnimation(activity, R.anim.right);
        codeView.startAnimation(animationCenterRight);
        animationCenterRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                phoneView.setVisibility(View.VISIBLE);
                codeView.setVisibility(View.GONE);
                Animation animationLeftToCenter = AnimationUtils.loadAnimation(activity, R.anim.left);
                phoneView.startAnimation(animationLeftToCenter);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Mirror of showPhoneView: the phone panel animates out, then the code panel becomes visible
     * and slides in.
     */
    private void showCodeView() {
        Animation animationCenterRight = AnimationUtils.loadAnimation(activity, R.anim.right);
        phoneView.startAnimation(animationCenterRight);
        animationCenterRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                phoneView.setVisibility(View.GONE);
                codeView.setVisibility(View.VISIBLE);
                Animation animationLeftToCenter = AnimationUtils.loadAnimation(activity, R.anim.left);
                codeView.startAnimation(animationLeftToCenter);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Opening the privacy policy is handled entirely by the presenter.
     */
    private void openPrivacy(){
        presenter.showPrivacyPolicy(this);
    }

    // Keeps only the digits of the entered phone number
    private TextWatcher inputPhoneTextWatcher = new TextWatcher() {

        // Distance from the cursor to the end of the text, taken before the edit so the cursor can
        // be put back the same distance from the end after the text is rewritten.
        private int cursorComplement;
        private boolean backspacingFlag=false;
        // Guards against re-entry: setText inside afterTextChanged fires this watcher again, and
        // that nested call sees the flag set, clears it and leaves the text alone.
        private boolean editedFlag=false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            cursorComplement=s.length()-phoneField.getSelectionStart();
            // Set when the edit replaces more than 10 characters; afterTextChanged then leaves the
            // text as typed.
            backspacingFlag=count>10;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the same stripping as sendPhone, so the enabled color matches whether a tap
            // will actually send.
            boolean buttonEnabled = s.toString().
                    replaceAll("\\+", "").
                    replaceAll(" ", "").
                    replaceAll("\\(","").
                    replaceAll("\\)","").
                    replaceAll("-","").
                    length() >= 10;
           sendPhoneButton.setBackgroundColor(buttonEnabled ? enabledPhoneColor : disabledColor);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example "+7 (91" becomes "791".
            String phone = s.toString().replaceAll("[^\\d]", "");
            String ans;
            // Any non-empty digit string is written back into the field. With the cursor at the
            // end of "+7 (91", cursorComplement is 0, so the text becomes "791" and the cursor
            // goes to 3. Text with no digits is left untouched.
            if (!editedFlag){
                if (phone.length()>=9&&!backspacingFlag){
                    editedFlag=true;
                    ans = phone;
                    phoneField.setText(ans);
                    // Math.max keeps the selection from going negative when the rewritten text is
                    // shorter than cursorComplement; for example a complement of 5 with a new
                    // length of 3 gives 0.
                    phoneField.setSelection(Math.max(0, phoneField.getText().length()-cursorComplement));
                } else if (phone.length()>=7&&!backspacingFlag){
                    editedFlag = true;
                    ans = phone;
                    phoneField.setText(ans);
                    phoneField.setSelection(Math.max(0, phoneField.getText().length()-cursorComplement));
                } else if (phone.length()>=4&&!backspacingFlag){
                    editedFlag = true;
                    ans = phone;
                    phoneField.setText(ans);
                    phoneField.setSelection(Math.max(0, phoneField.getText().length()-cursorComplement));
                } else if (phone.length()>=1&&!backspacingFlag){
                    editedFlag = true;
                    ans = phone;
                    phoneField.setText(ans);
                    phoneField.setSelection(Math.max(0, phoneField.getText().length()-cursorComplement));
                }
            } else editedFlag=false;
        }

    };
}
