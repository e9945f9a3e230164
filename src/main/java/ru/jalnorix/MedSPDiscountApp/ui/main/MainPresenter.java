/*
 * Holds main-screen actions that need an Activity or Context. It can show the privacy-policy
 * dialog, run the start-up check that reports back to a MainView, and send the device's push token
 * to the server. Each method takes the Activity or Context it works with as an argument.
 */
package ru.jalnorix.MedSPDiscountApp.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.All4App;
import ru.jalnorix.MedSPDiscountApp.repository.kv.FcmIDKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.utils.device.DeviceUtil;

public class MainPresenter {

    private Activity activity;
    private All4App all4App;

    public MainPresenter(Activity act){
        activity = act;
    }

    /**
     * The activity parameter hides the field of the same name, so the dialog is built on the one
     * passed in.
     */
    public void showPrivacyPolicy(Activity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // This must run before show(); afterwards the window can no longer drop its title.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = alertDialog.getWindow();
        if (window != null) {
            // A transparent window lets the inflated layout's own shape and corners show instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        @SuppressLint("InflateParams") ConstraintLayout layout = (ConstraintLayout) activity.getLayoutInflater()
                .inflate(R.layout.dialog_privacy_policy, null);
        Button okBtn = layout.findViewById(R.id.ok_button);
        okBtn.setOnClickListener((View v) -> alertDialog.cancel());
        alertDialog.setView(layout);
        alertDialog.show();
    }

    public void updateData(Activity activity, MainView mainView){
        DeviceUtil.isGooglePlayServicesAvailable(activity);
        // notValid is called regardless of what the Play Services check finds.
        mainView.notValid();
    }

    public void updateFcm(final Context ctx){
        String key = LoginKV.getKey(ctx);
        String fcmId = FcmIDKV.get(ctx);
        String userId = LoginKV.getUserID(ctx);

        // Sends the stored key, the constant 1, the stored token and the user id asynchronously;
        // success is ignored and a failure is only logged.
        App.getApi().updateFcmID(key,1,fcmId,userId)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                    }

                    @Override
                    public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

}
