/*
 * Drives phone-based sign-in against the remote API. One of the sendPhone methods stores the phone
 * and key, sendCode exchanges the confirmation code for a user id and hashes, and enterUser later
 * logs in with those stored values and caches the profile. Each request runs on the io scheduler
 * and reports on the main thread through LoginView, EnterUserView or a view passed in by the
 * caller. Every subscription goes into one CompositeDisposable that clearDisposable empties. All
 * methods except enterUser(Context, EnterUserView) read LoginKV through activity, so they need the
 * three-argument constructor.
 */
package ru.jalnorix.MedSPDiscountApp.ui.authentication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.EnterRes;
import ru.jalnorix.MedSPDiscountApp.dto.EnterUser;
import ru.jalnorix.MedSPDiscountApp.dto.EnterUserRes;
import ru.jalnorix.MedSPDiscountApp.dto.Result;
import ru.jalnorix.MedSPDiscountApp.repository.kv.FcmIDKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;

public class AuthenticationPresenter {

    /**
     * Server error codes checked by the sendPhone methods to choose a more specific callback than
     * onPhoneError.
     */
    private static final String PUSH_SENT_WAIT = "push_sent_wait";
    private static final String USER_IS_BANNED ="user_is_banned";

    /**
     * Set only by the three-argument constructor. The empty constructor leaves these and activity
     * null, which suits only enterUser(Context, EnterUserView).
     */
    private Authentication.LoginView loginView;
    private Authentication.EnterUserView enterUserView;
    private Activity activity;

    private CompositeDisposable compositeDisposable;

    /**
     * The container is created on the first request, so a presenter that never calls the API
     * allocates none.
     */
    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    public AuthenticationPresenter(){}
    
    public AuthenticationPresenter(Authentication.LoginView loginView, Authentication.EnterUserView enterUserView, Activity activity) {
        this.loginView = loginView;
        this.enterUserView = enterUserView;
        this.activity = activity;
    }

    /**
     * Disposes in-flight requests, so their observers get no callback after the screen goes away.
     * clear() keeps the container usable for later requests. Does nothing if no request was ever
     * made.
     */
    public void clearDisposable() {
        if(compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Device description sent with the login requests, for example "13(33)" for os when RELEASE is
     * "13" and SDK_INT is 33.
     */
    private final String model = Build.MANUFACTURER+" "+Build.MODEL;
    private final String os = Build.VERSION.RELEASE+"("+Build.VERSION.SDK_INT+")";


    /**
     * Auto-login with stored credentials. On a true result the profile fields are cached when the
     * response has them, and then onEnterUser fires.
     */
    public void enterUser() {
        String key = LoginKV.getKey(activity);
        String userID = LoginKV.getUserID(activity);
        String hash = LoginKV.getHash(activity);

        // A missing user id or hash fails at once, with no network call. equals is called on the
        // getter results, so they must not be null.
        if (userID.equals("") || hash.equals("")){
            LoginKV.clearLoginInfo(activity);
            enterUserView.onEnterUserError();
            return;
        }

        App.getApi().enterUser(key, userID, hash, os, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<EnterRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull EnterRes enterRes) {
                        if (enterRes.isResult()) {
                            // A successful result may have no profile. The view is still told of
                            // success, and any name or email cached earlier stays as it is.
                            if (enterRes.getRes() != null){
                                EnterUser user = enterRes.getRes();
                                LoginKV.setUserName(activity, user.getFirstName(), user.getLastName(), user.getPatronim());
                                LoginKV.setUserEmail(activity, user.getEmail());
                                LoginKV.setNoSpam(activity, user.getNospam());
                            }
                            enterUserView.onEnterUser();
                        }else {
                            // Unlike a network failure below, a rejection from the server also
                            // wipes the stored login data.
                            LoginKV.clearLoginInfo(activity);
                            enterUserView.onEnterUserError();
                        }
                    }

                    // Network failures are logged and reported through onEnterUserError; the
                    // stored credentials are kept.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        enterUserView.onEnterUserError();
                    }
                });
    }

    /**
     * Variant for callers without the presenter's activity or views: the context and callback come
     * with each call. Empty credentials return silently. A rejection reports an error but keeps
     * the stored login. A network failure is only logged.
     */
    public void enterUser(Context context, Authentication.EnterUserView view) {
        String key = LoginKV.getKey(context);
        String userID = LoginKV.getUserID(context);
        String hash = LoginKV.getHash(context);

        if (userID.equals("") || hash.equals("")){
            return;
        }

        App.getApi().enterUser(key, userID, hash, os, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<EnterRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull EnterRes enterRes) {
                        if (enterRes.isResult()) {
                            if (enterRes.getRes() != null){
                                EnterUser user = enterRes.getRes();
                                LoginKV.setUserName(context, user.getFirstName(), user.getLastName(), user.getPatronim());
                                LoginKV.setUserEmail(context, user.getEmail());
                                LoginKV.setNoSpam(context, user.getNospam());
                            }
                            view.onEnterUser();
                        }else {
                            view.onEnterUserError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Sends the stored key and phone, the token from FcmIDKV and the fixed platform "android".
     * Only the result flag picks the success or error callback, and nothing is stored here.
     */
    public void registerDevice(Authentication.RegisterDeviceView view) {
        String key = LoginKV.getKey(activity);
        String phone = LoginKV.getPhone(activity);

        String fcmToken = FcmIDKV.get(activity);

        App.getApi().registerDevice(key, phone, fcmToken, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull Result result) {
                        if(result.isResult()){
                            view.onRegisterDeviceSuccess();
                        }else {
                            view.onRegisterDeviceError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.onRegisterDeviceError();
                    }
                });
    }

    /**
     * Checks the confirmation code for the phone stored by an earlier sendPhone call. On success
     * it stores the values that enterUser later reads.
     */
    public void sendCode(String code){
        String key = LoginKV.getKey(activity);
        String phone = LoginKV.getPhone(activity);

        // The empty check runs before any request, and a null code would throw here. The key and
        // phone are read first but not used in this case.
        if (code.isEmpty()){
            loginView.onCodeError();
            return;
        }

        App.getApi().sendCode(key, phone, code, os, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<EnterUserRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull EnterUserRes userRes) {
                        if(userRes.isResult()){
                            EnterUser user = userRes.getRes();
                            LoginKV.setCode(activity, code);
                            // The mapping crosses over: the response's hash goes to the user-hash
                            // slot, and its enter hash goes to the hash slot that enterUser sends.
                            LoginKV.setUserHash(activity, user.getHash());
                            LoginKV.setHash(activity, user.getEnterHash());
                            LoginKV.setUserID(activity, user.getId());
                            loginView.onCodeSuccess();
                        }else {
                            loginView.onCodeError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        loginView.onCodeError();
                    }
                });
    }

    /**
     * Asks the server to send a confirmation code to phone. The phone is stored before the
     * request, so it is kept even when the request fails.
     */
    public void sendPhone(String key, String phone){
        LoginKV.setPhone(activity, phone);

        App.getApi().sendPhone(key, phone, os, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull Result result) {
                        // Written on any server response, rejections included. A network failure
                        // leaves the previous key in place.
                        LoginKV.setKey(activity, key);
                        LoginKV.setPhone(activity, phone);
                        if (result.isResult()){
                            loginView.onSuccessSentSMS();
                        } else {
                            // The error code picks the callback. For example, "user_is_banned"
                            // leads to onUserIsBanned, and any unrecognised code leads to
                            // onPhoneError.
                            String error = result.getError();
                            if (error.equals(PUSH_SENT_WAIT)) {
                                loginView.onPushSentWait();
                            } else if (error.equals(USER_IS_BANNED)){
                                loginView.onUserIsBanned();
                            } else {
                                loginView.onPhoneError();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        loginView.onPhoneError();
                    }
                });
    }

    /**
     * Same flow and result handling as sendPhone, but through the flash-call endpoint with its
     * flag fixed to true.
     */
    public void sendPhoneFlashCall(String key, String phone){
        LoginKV.setPhone(activity, phone);

        App.getApi().sendPhoneFlashCall(key, phone, true, os, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull Result result) {
                        LoginKV.setKey(activity, key);
                        LoginKV.setPhone(activity, phone);
                        if (result.isResult()){
                            loginView.onSuccessSentSMS();
                        } else {
                            String error = result.getError();
                            if (error.equals(PUSH_SENT_WAIT)) {
                                loginView.onPushSentWait();
                            } else if (error.equals(USER_IS_BANNED)){
                                loginView.onUserIsBanned();
                            } else {
                                loginView.onPhoneError();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        loginView.onPhoneError();
                    }
                });
    }

    /**
     * Same flow and result handling as sendPhone. The caller's flashCall flag is passed through to
     * the SMS-only endpoint.
     */
    public void sendPhoneOnlySMS(String key, String phone, boolean flashCall){
        LoginKV.setPhone(activity, phone);

        App.getApi().sendPhoneOnlySMS(key, phone, flashCall, os, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull Result result) {
                        LoginKV.setKey(activity, key);
                        LoginKV.setPhone(activity, phone);
                        if (result.isResult()){
                            loginView.onSuccessSentSMS();
                        } else {
                            String error = result.getError();
                            if (error.equals(PUSH_SENT_WAIT)) {
                                loginView.onPushSentWait();
                            } else if (error.equals(USER_IS_BANNED)){
                                loginView.onUserIsBanned();
                            } else {
                                loginView.onPhoneError();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        loginView.onPhoneError();
                    }
                });
    }

    /**
     * Shows the privacy policy layout in a dialog with no title. Its OK button cancels the dialog,
     * and no request or disposable is involved.
     */
    public void showPrivacyPolicy(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog alertDialog = builder.create();
        // Window features must be requested before content is added, so this comes before setView
        // and show.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = alertDialog.getWindow();
        if(window != null) {
            // The transparent window background lets only the inflated layout's own shape show.
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
        }

        // Inflated with no parent because the dialog supplies the container. The cast throws
        // unless the layout root is a ConstraintLayout.
        ConstraintLayout dialogView = (ConstraintLayout) activity.getLayoutInflater().inflate(R.layout.dialog_privacy_policy,null);

        Button btOk = dialogView.findViewById(R.id.ok_button);
        btOk.setOnClickListener(v-> alertDialog.cancel()
        );
        alertDialog.setView(dialogView);
        alertDialog.show();
    }
}
