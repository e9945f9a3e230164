/*
 * Runs a two-step login inside a bottom sheet: step 1 takes a phone number and step 2 takes a
 * confirmation code. A click sends the number through AuthenticationPresenter either as a flash
 * call or as an SMS. The presenter answers through the LoginView and EnterUserView callbacks that
 * this fragment implements itself. A code is sent when the field reaches full length, when the
 * enter button is pressed, or when the broadcast receiver delivers one. Once the code is accepted,
 * the device is registered and then the user is entered, which reopens MainActivity. Two countdown
 * timers, the phone stored in LoginKV and the receiver registered between onResume and onPause
 * form the state that these paths share.
 */
package ru.jalnorix.MedSPDiscountApp.ui.authentication;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentAuthenticationNewBinding;
import ru.jalnorix.MedSPDiscountApp.receivers.AuthenticationReceiver;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.error.ErrorPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.utils.keyboard.KeyboardUtil;
import ru.jalnorix.MedSPDiscountApp.utils.navigation.ActivityOpener;
import ru.jalnorix.MedSPDiscountApp.utils.security.MD5;
import ru.jalnorix.MedSPDiscountApp.utils.constants.TimeConstants;

/**
 * Implements its own callback interfaces, so the presenter created in onCreate reports back to
 * this same instance. The receiver callback feeds in codes that arrive by broadcast.
 */
public class AuthenticationFragment extends BottomSheetDialogFragment implements Authentication.LoginView, Authentication.EnterUserView, AuthenticationReceiver.CallBack {

    /**
     * Both fields hold this fragment; they hand it to the presenter as two separate view roles.
     */
    private Authentication.EnterUserView enterUserView;
    private Authentication.LoginView loginView;

    private FragmentAuthenticationNewBinding binding;

    /**
     * Created in onCreate before any view exists, and every listener set in onViewCreated relies
     * on it.
     */
    private AuthenticationPresenter authPresenter;
    private ErrorPresenter errorPresenter;

    private AuthenticationReceiver receiver;
    /**
     * Ten-second wait for a push, started by onPushSentWait; if it runs out, the code is requested
     * by SMS. It is cancelled and nulled on going back, on sending a code, after device
     * registration, on a received code and in onDestroyView.
     */
    private CountDownTimer pushTimer;
    /**
     * One-minute countdown before the SMS resend option appears; only onDestroyView cancels it.
     */
    private CountDownTimer smsTimer;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        loginView = this;
        enterUserView = this;
        errorPresenter = new ErrorPresenter();
        authPresenter = new AuthenticationPresenter(loginView, enterUserView, requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentAuthenticationNewBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removing the listener on the sheet's outside area means a tap beside the sheet no longer
        // closes it.
        getDialog().getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(null);

        //кнопка отправки телефона
        binding.sendButton.setOnClickListener(v -> sendPhone());

        binding.termsOfUseText.setOnClickListener(v -> authPresenter.showPrivacyPolicy());

        //определение текст кода подтверждения
        if (binding.switchToCall.isChecked()) {
            binding.confirmationCodeText.setText(getString(R.string.confirmation_code_text_call));
        } else {
            binding.confirmationCodeText.setText(getString(R.string.confirmation_code_text_sms));
        }

        //переключатель кода подтверждения
        binding.switchToCall.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.confirmationCodeText.setText(getString(isChecked ? R.string.confirmation_code_text_call : R.string.confirmation_code_text_sms));
        });

        //Повторная(принудительная) отправка по смс
        binding.resendSmsButton.setOnClickListener(v -> {
            sendPhoneOnlySMS(true);
        });

        //Отправка кода при вводе условного количества цифр
        binding.codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.wrongCodeText.setVisibility(View.GONE);
                // Call mode expects 4 digits and SMS mode expects 6. For example, with the switch
                // off, typing the sixth digit of "123456" submits the code. The length filters set
                // in onSuccessSentSMS stop input beyond these sizes.
                if ((binding.switchToCall.isChecked() && s.length() == 4) || (!binding.switchToCall.isChecked() && s.length() == 6)) {
                    sendCode();
                }
            }
        });

        //Возврат на первый шаг для смены номера
        binding.btnBack.setOnClickListener(v -> goToStep1());

    }

    /**
     * Switches to step 2 before validating. On a bad number, onPhoneError shows a message and
     * goToStep1 brings step 1 back.
     */
    private void sendPhone() {
        KeyboardUtil.hideKeyboard(requireContext(), binding.phoneEt);

        binding.layoutStep1.setVisibility(View.GONE);
        binding.layoutStep2.setVisibility(View.VISIBLE);

        //если номер сохранён, используем его
        String phoneStr = LoginKV.getPhone(requireActivity());

        // A number already stored in LoginKV takes priority, so the field is read only when
        // nothing is stored. Example: "+7 (900) 123-45-67" cleans to "79001234567", which has 11
        // characters and passes the check.
        if (phoneStr.equals("")) {
            //очистить номер
            phoneStr = cleanPhoneNumber(binding.phoneEt.getText().toString());
            //проверить номер
            if (!validatePhone(phoneStr)) {
                onPhoneError();
                return;
            }
        }

        //код подтверждения запроса
        String basicString = "API_SECRET_PLACEHOLDER";
        // The MD5 of a fixed string goes with the request as its confirmation hash.
        String hash = MD5.toMD5(basicString);

        //Сигнальный или букв-цифровой код
        if (binding.switchToCall.isChecked()) {
            //в случае если выбран сигнальный код отправляем пакет на флэш колл
            authPresenter.sendPhoneFlashCall(hash, phoneStr);
        } else {
            //если выбрана отправка по СМС
            authPresenter.sendPhone(hash, phoneStr);
        }
    }

    /**
     * Resets step 2 so a later attempt starts with the loading text and an empty code. Clearing
     * the field gives length 0, which never auto-submits. The number sent before is forgotten, so
     * sendPhone sends the one entered next.
     */
    private void goToStep1() {
        if (pushTimer != null) {
            pushTimer.cancel();
            pushTimer = null;
        }
        LoginKV.setPhone(requireActivity(), "");
        binding.dataLoadingText.setVisibility(View.VISIBLE);
        binding.waitCodeText.setVisibility(View.GONE);
        binding.wrongCodeText.setVisibility(View.GONE);
        binding.resendSmsLayout.setVisibility(View.GONE);
        binding.codeEt.getText().clear();

        binding.layoutStep2.setVisibility(View.GONE);
        binding.layoutStep1.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from the resend button and from the push timer's onFinish, both passing true.
     * Resetting the enter button text replaces the countdown text written by the push timer's
     * onTick.
     */
    private void sendPhoneOnlySMS(boolean useSMS) {
        binding.enterButton.setText(R.string.login_button);

        KeyboardUtil.hideKeyboard(requireContext(), binding.phoneEt);

        //если номер сохранён, используем его
        String phoneStr = LoginKV.getPhone(requireActivity());

        // Applies the same stripping as cleanPhoneNumber.
        if (phoneStr.equals("")) {
            //очистить номер
            phoneStr = binding.phoneEt.getText().toString()
                    .replaceAll("\\+", "")
                    .replaceAll(" ", "")
                    .replaceAll("\\(", "")
                    .replaceAll("\\)", "")
                    .replaceAll("-", "");
        }

        //код потверждения запроса
        String basicString = "API_SECRET_PLACEHOLDER";
        String hash = MD5.toMD5(basicString);

        //Отправляем пакет
        authPresenter.sendPhoneOnlySMS(hash, phoneStr, useSMS);
    }

    /**
     * Removes only plus signs, spaces, parentheses and hyphens; any other character stays and
     * counts toward the length check.
     */
    private String cleanPhoneNumber(String phoneNumber) {
        return phoneNumber.replaceAll("\\+", "")
                .replaceAll(" ", "")
                .replaceAll("\\(", "")
                .replaceAll("\\)", "")
                .replaceAll("-", "");
    }

    /**
     * Only the length is checked: at least 10 characters must remain, so a 9-character number
     * fails.
     */
    private boolean validatePhone(String phone) {
        return phone.length() >= 10;
    }

    /**
     * Cancelling the push timer first stops its onFinish from requesting an SMS while the code is
     * being checked. This method is called from the text watcher and from the enter button.
     */
    private void sendCode() {
        //останавливаем таймер ожидания пуша
        if (pushTimer != null) {
            pushTimer.cancel();
            pushTimer = null;
        }

        KeyboardUtil.hideKeyboard(requireContext(), binding.codeEt);

        // Stays visible until onCodeError hides it.
        binding.dataLoadingText.setVisibility(View.VISIBLE);

        String code = binding.codeEt.getText().toString();

        authPresenter.sendCode(code);
    }

    @Override
    public void onPhoneError() {
        errorPresenter.showError(requireActivity(), "Введите корректный номер телефона!");
        // goToStep1 also clears the stored phone, so the next attempt reads the field again.
        goToStep1();
    }

    @Override
    public void onPushSentWait() {
        // Ticks once per second and shows the whole seconds left; for example, 9500 ms / 1000
        // gives 9.
        pushTimer = new CountDownTimer(10000, TimeConstants.SECOND_IN_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.enterButton.setText(getString(R.string.wait_button, millisUntilFinished / TimeConstants.SECOND_IN_MILLIS));
            }

            public void onFinish() {
                // When no push arrives in time, the fragment falls back to sending the code by
                // SMS.
                sendPhoneOnlySMS(true);
            }

        }.start();
    }

    @Override
    public void onSuccessSentSMS() {
        // cap becomes both the input length filter and the ems width: 6 for SMS and 4 for a call,
        // matching the auto-submit lengths in the text watcher.
        int cap = 6;
        if (!binding.switchToCall.isChecked()) {
            // In SMS mode, the back button stays hidden until the one-minute timer ends; call mode
            // leaves it as it was.
            binding.btnBack.setVisibility(View.GONE);
            binding.codeEt.setHint("000000");
            binding.codeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else {
            cap = 4;
            binding.codeEt.setHint("0000");
            binding.codeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }

        binding.codeEt.setEms(cap);

        binding.sendButton.setText(R.string.login_button);
        binding.dataLoadingText.setVisibility(View.GONE);
        binding.waitCodeText.setVisibility(View.VISIBLE);

        if (binding.switchToCall.isChecked()) {
            binding.waitCodeText.setText(getString(R.string.please_wait_for_call));
        } else {
            // через минуту откроется повторная отправка СМС
            smsTimer = new CountDownTimer(TimeConstants.MINUTE_IN_MILLIS, TimeConstants.SECOND_IN_MILLIS) {

                public void onTick(long millisUntilFinished) {
                    binding.waitCodeText.setText(getString(R.string.wait_sms_text, (millisUntilFinished / TimeConstants.SECOND_IN_MILLIS)));
                }

                // When the minute ends, the wait text gives way to the back button and the resend
                // option.
                public void onFinish() {
                    binding.waitCodeText.setVisibility(View.GONE);
                    binding.btnBack.setVisibility(View.VISIBLE);
                    binding.resendSmsLayout.setVisibility(View.VISIBLE);
                }
            }.start();
        }

        //открываем клавуатуру
        binding.codeEt.requestFocus();
        KeyboardUtil.showKeyboard(requireContext(), binding.codeEt);

        // The enter button gets its code-sending listener only here, after a send has succeeded.
        binding.enterButton.setOnClickListener(v -> sendCode());
    }

    @Override
    public void onUserIsBanned() {
        errorPresenter.showErrorBanned(requireActivity());
        goToStep1();
    }

    @Override
    public void onCodeError() {
        binding.dataLoadingText.setVisibility(View.GONE);
        // The wait text comes back only while the resend option is hidden, that is, in call mode
        // or within the SMS minute.
        if (binding.resendSmsLayout.getVisibility() == View.GONE) {
            binding.waitCodeText.setVisibility(View.VISIBLE);
        }
        binding.wrongCodeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCodeSuccess() {
        // An accepted code first registers the device. On success, the push timer is cancelled and
        // the user is entered; on error, a message is shown and the sheet stays open.
        authPresenter.registerDevice(new Authentication.RegisterDeviceView() {
            @Override
            public void onRegisterDeviceSuccess() {
                if (pushTimer != null) {
                    pushTimer.cancel();
                    pushTimer = null;
                }
                authPresenter.enterUser();
            }

            @Override
            public void onRegisterDeviceError() {
                errorPresenter.showEnterUserError(requireActivity());
            }
        });
    }

    //Переопределение метода закрывания алерта
    @Override
    public void onDestroyView() {
        // Timers are cancelled before the view goes, so no tick or onFinish touches the binding
        // afterwards.
        if (pushTimer != null) {
            pushTimer.cancel();
            pushTimer = null;
        }

        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }

        authPresenter.clearDisposable();

        // Stored login info is cleared unless both the phone and the code were saved, so a
        // half-finished login does not leave a phone for sendPhone to reuse.
        if (LoginKV.getPhone(requireActivity()).equals("") || LoginKV.getCode(requireActivity()).equals("")) {
            LoginKV.clearLoginInfo(requireActivity());
        }

        super.onDestroyView();
    }

    //Метод входа
    public void onEnterUser() {
        // Finishes the host activity and opens MainActivity with isSignedIn set to true;
        // onEnterUserError does the same with false.
        requireActivity().finish();
        ActivityOpener.open(requireActivity(), MainActivity.class, intent -> intent.putExtra("isSignedIn", true));
    }

    public void onEnterUserError() {
        requireActivity().finish();
        ActivityOpener.open(requireActivity(), MainActivity.class, intent -> intent.putExtra("isSignedIn", false));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is unregistered here and re-created in onResume, so broadcast codes are
        // handled only while the fragment is resumed.
        requireActivity().unregisterReceiver(receiver);
        receiver = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        //Высота вью шита
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ViewGroup.LayoutParams lay = binding.rvLin.getLayoutParams();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Sets the container to the full display height so the sheet content fills the screen.
        lay.height = height;
        binding.rvLin.setLayoutParams(lay);

        receiver = new AuthenticationReceiver();
        receiver.setCallBack(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ru.jalnorix.MedSPDiscountApp.authPushAction");
        // Because the receiver is not exported, broadcasts from other apps do not reach it; it
        // handles only the auth push action.
        ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        String phone = cleanPhoneNumber(binding.phoneEt.getText().toString());

        Log.d("phone", phone);
    }

    @Override
    public void onReceiveAuthCode(String code) {
        authPresenter.sendCode(code);

        if (pushTimer != null) {
            pushTimer.cancel();
            pushTimer = null;
        }
    }
}
