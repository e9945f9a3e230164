/*
 * Sends a back-call request with the stored login values through Retrofit and passes the parsed
 * body to the view, or null when the call fails.
 */
package ru.jalnorix.MedSPDiscountApp.ui.back_call;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.back_call.BackCallRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;

public class BackCallPresenter {


    BackCallView view;

    public BackCallPresenter(BackCallView view) {
        this.view = view;
    }

    void requestBackCall() {

        // The view supplies the Context because LoginKV needs one to read the stored key, phone,
        // hashes and user id.
        Context cont = view.getContext();

        String key = LoginKV.getKey(cont);
        String phone = LoginKV.getPhone(cont);
        String hash = LoginKV.getHash(cont);
        String user_id = LoginKV.getUserID(cont);
        String user_hash = LoginKV.getUserHash(cont);

        // enqueue runs the call off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread.
        App.getApi().initBackCall(key, user_hash, phone, user_id, hash)
                .enqueue(new Callback<BackCallRes>() {
                    @Override
                    public void onResponse(@NotNull Call<BackCallRes> call, @NotNull Response<BackCallRes> response) {
                        // body() is null for a non-success HTTP status, which the view shows as
                        // the generic error.
                        view.fetchResponse(response.body());
                    }

                    @Override
                    public void onFailure(@NotNull Call<BackCallRes> call, @NotNull Throwable t) {
                        t.printStackTrace();
                        view.fetchResponse(null);
                    }
                });

    }
}
