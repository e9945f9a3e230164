/*
 * Drives the phone-and-code login against the remote API. sendPhone posts the phone and key, and
 * only when the server accepts them saves both in LoginKV; sendCode later reads those saved values
 * back and requests the app data with the entered code. updateData refreshes that data from the
 * stored hash and FCM id. Every request runs asynchronously through Retrofit's enqueue, so results
 * reach the caller only through the OnPhoneSend or OnCodeSend callbacks.
 */
package ru.jalnorix.MedSPDiscountApp.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.All4App;
import ru.jalnorix.MedSPDiscountApp.dto.Result;
import ru.jalnorix.MedSPDiscountApp.repository.kv.FcmIDKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.utils.device.DeviceUtil;

public class LoginPresenter {


    /**
     * Holds the body of the latest code or update response; each callback overwrites it, and an
     * empty success body replaces it with a fresh All4App.
     */
    private All4App all4App;


    /**
     * Shows the privacy text in a title-less dialog with a transparent window background, so only
     * the inflated layout is visible; the ok button cancels it.
     */
    public void showPrivacyPolicy(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = dialog.getWindow();

        // getWindow can return null, so the background is set only when a window exists.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ConstraintLayout view = (ConstraintLayout) activity.getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null);
        Button close = view.findViewById(R.id.ok_button);
        close.setOnClickListener(v -> dialog.cancel());
        dialog.setView(view);

        dialog.show();

    }

    /**
     * Maps the server answer onto exactly one OnPhoneSend callback; the key and phone are stored
     * only when the result flag is true, which sendCode depends on.
     */
    void sendPhone(Activity activity, String key, final String phone, OnPhoneSend onPhoneSend) {
        Call<Result> call = App.getApi().sendPhone(key, phone);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> res) {
                // A non-2xx status, an empty body and a transport failure all end in onError with
                // the same fixed connection message.
                if (res.isSuccessful()) {
                  if (res.body()!=null){
                      Result result = res.body();
                      if (result.isResult()) {
                          LoginKV.setPhone(activity, phone);
                          LoginKV.setKey(activity, key);
                          // A true result with a non-empty res list goes to onSuccess; an empty
                          // list goes to needRegister.
                          if (result.getRes().size() > 0) {
                              onPhoneSend.onSuccess();
                          } else {
                              onPhoneSend.needRegister();
                          }
                      } else {
                          // Known error codes get their own callbacks; any other error string is
                          // passed unchanged to onError.
                          switch (result.getError()) {
                              case "to_much_users":
                                  onPhoneSend.onToMuchUsers();
                                  break;
                              case "phone_not_valid":
                                  onPhoneSend.phoneFormatError();
                                  break;
                              default:
                                  onPhoneSend.onError(result.getError());

                          }
                      }
                  }else {
                      onPhoneSend.onError("Для подтверждения личности требуется соединение с интернетом");

                  }
                }else {
                    onPhoneSend.onError("Для подтверждения личности требуется соединение с интернетом");

                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                onPhoneSend.onError("Для подтверждения личности требуется соединение с интернетом");
                t.printStackTrace();
            }
        });
    }


    /**
     * Needs sendPhone to have stored a key and phone first; otherwise notValid fires and no
     * request is made.
     */
    public void sendCode(Activity activity, final String code, OnCodeSend onCodeSend) {
        String key = LoginKV.getKey(activity);
        String phone = LoginKV.getPhone(activity);
        // The code must be exactly six characters, e.g. "12345" and "1234567" both go straight to
        // notValid.
        if (code.length() == 6 && !key.isEmpty() && !phone.isEmpty()) {
            Call<All4App> call = App.getApi().getAll4App(key, phone, code);
            call.enqueue(new Callback<All4App>() {
                @Override
                public void onResponse(Call<All4App> call, Response<All4App> res) {
                    if (res.isSuccessful()) {
                        if (res.body()!=null){
                            all4App = res.body();
                            // A false result flag means the code was rejected, reported as
                            // notValid rather than as an error.
                            if (all4App.isResult()) {
                                onCodeSend.onSuccess(all4App);
                            } else {
                                onCodeSend.notValid();
                            }
                        }else {
                            all4App = new All4App();
                            onCodeSend.onError("Ошибка");
                        }
                    }else {
                        onCodeSend.onError("Ошибка");
                    }
                }

                // Only transport failures reach onNetworkError; HTTP error statuses go to onError
                // instead.
                @Override
                public void onFailure(Call<All4App> call, Throwable t) {
                    t.printStackTrace();
                    onCodeSend.onNetworkError();

                }
            });
        } else {
            onCodeSend.notValid();
        }
    }

    /**
     * Refreshes the user's data from stored values; the code argument is only length-checked here
     * and is not sent.
     */
    public void updateData(Activity activity, String code, OnCodeSend onCodeSend) {
        String key = LoginKV.getKey(activity);
        String fcmID = FcmIDKV.get(activity);
        String phone = LoginKV.getPhone(activity);
        String enterHash = LoginKV.getHash(activity);
        // With Play Services present an empty stored FCM id blocks the request; without them the
        // id is sent as stored, even if empty.
        if (DeviceUtil.isGooglePlayServicesAvailable(activity)) {
            if (code.length() == 6 && !fcmID.isEmpty() && !phone.isEmpty()) {
                updateAll4App(key, fcmID, phone, enterHash, onCodeSend);
            } else {
                onCodeSend.notValid();
            }
        } else {
            if (code.length() == 6 && !phone.isEmpty()) {
                updateAll4App(key, fcmID, phone, enterHash, onCodeSend);
            } else {
                onCodeSend.notValid();
            }
        }


    }

    /**
     * Reports through OnCodeSend the same way sendCode does, and also prints the server error when
     * the result flag is false.
     */
    private void updateAll4App(String key, String fcmID, String phone, String enterHash, OnCodeSend onCodeSend) {
        Call<All4App> call = App.getApi().updateMyData(key, fcmID, phone, enterHash);
        call.enqueue(new Callback<All4App>() {
            @Override
            public void onResponse(Call<All4App> call, Response<All4App> res) {
                if (res.isSuccessful()) {
                    if (res.body()!=null){
                        all4App = res.body();
                        if (all4App.isResult()) {
                            onCodeSend.onSuccess(all4App);

                        } else {
                            onCodeSend.notValid();
                            System.out.println(all4App.getError());
                        }
                    }else {
                        all4App = new All4App();
                        onCodeSend.onError("Ошибка");
                    }
                }else {
                    onCodeSend.onError("Ошибка");
                }
            }

            @Override
            public void onFailure(Call<All4App> call, Throwable t) {
                t.printStackTrace();
                onCodeSend.onNetworkError();

            }
        });
    }


    /**
     * Sends the stored FCM id with platform fixed at 1; the response is ignored and a failure is
     * only printed, so no caller learns the outcome.
     */
    public void updateFcm(Context context) {
        String key = LoginKV.getKey(context);
        int platform = 1;
        String fcmID = FcmIDKV.get(context);
        String userId = LoginKV.getUserID(context);

        Call<Object> call = App.getApi().updateFcmID(key, platform, fcmID, userId);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> res) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

}
