/*
 * Fetches the user's promo codes with stored credentials, keeps them in the presenter and reports
 * failures to a PromoView. loadCoupons replaces promos only when the response succeeds, has a body
 * and its result flag is true. Until then getListPromo returns the stored list, which is empty
 * before the first such load. Two nested callback classes turn replies into onMessageSendSuccess
 * or onMessageError calls on the presenter's view.
 */
package ru.jalnorix.MedSPDiscountApp.ui.promo;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.Promo;
import ru.jalnorix.MedSPDiscountApp.dto.PromoRes;
import ru.jalnorix.MedSPDiscountApp.dto.Result;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;

class PromoPresenter {

    PromoView promoView;
    private Activity activity;
    /**
     * Starts as an empty list rather than null so getListPromo works before any load. Each
     * successful load replaces it instead of merging.
     */
    private List<Promo> promos = new ArrayList<>();


    PromoPresenter(Activity activity, PromoView promoView) {
        this.activity = activity;
        this.promoView = promoView;
    }

    void loadCoupons(){

        Log.d("TAG", "void loadCoupons()");
        String phone = LoginKV.getPhone(activity);
        String key = LoginKV.getKey(activity);
        String hash = LoginKV.getHash(activity);

        Log.d("TAG", "loadCoupons()");
        Log.d("TAG", "LoginKV.getPhone: - " + phone);

        // The call is asynchronous, so getListPromo called right after loadCoupons still returns
        // the previous list.
        App.getApi().loadCoupons(phone, key, hash).enqueue(new Callback<PromoRes>() {
            @Override
            public void onResponse(@NonNull Call<PromoRes> call, @NonNull Response<PromoRes> res) {
                Log.d("TAG", "call.request()" + call.request());
                Log.d("TAG", "res.raw()" + res.raw());
                if(res.isSuccessful() && res.body() != null) {
                    Log.d("TAG", "res.isSuccessful()" + res.isSuccessful());
                    Log.d("TAG", "res.body()" + res.body().toString());
                    if(res.body().getResult()) {
                        Log.d("TAG", "res.body().getResult()" + res.body().getResult());
                        PromoRes promoRes = res.body();
                        Log.d("TAG", "WWWWWWWWWWW - promoRes.getPromo().size()" + promoRes.getPromo().size());
                        promos = promoRes.getPromo();
                        Log.d("TAG", "WWWWWWWWWWW - promos = promoRes.getPromo();" + promos.size());
                    }
                    else {
                        // The server answered but its result flag is false, so the body's own
                        // error text goes to the view.
                        promoView.onMessageError(res.body().getError());
                        Log.d("TAG", "res.body().getError(): - " + res.body().getError());
                    }
                }
                else {
                    // Covers an HTTP error status or a missing body.
                    promoView.onMessageError("Ошибка");
                    Log.d("TAG", "promoView.onMessageError(\"Ошибка\")");
                }
            }
            @Override
            public void onFailure(@NonNull Call<PromoRes> call, @NonNull Throwable t) {
                // A network failure is printed and reported to the view.
                t.printStackTrace();
                promoView.onMessageError("Ошибка");
            }
        });
    }

    public List<Promo> getListPromo () {
        Log.d("TAG", "getListPromo()");
        Log.d("TAG", "promos.getClass(): - " + promos.getClass().toString());
        Log.d("TAG", "promos.size(): - " + promos.size());
        // Returns the stored list itself, so after a load this is the same list object the
        // response body holds.
        return promos;
    }

    /**
     * Counts any successful reply with a body as success without reading its result flag. On a
     * network failure it only prints the trace. presenter must be set before the reply arrives.
     */
    static class PromoCallback implements Callback<PromoRes> {
        PromoPresenter presenter;

        @Override
        public void onResponse(@NonNull Call<PromoRes> call, @NonNull Response<PromoRes> res) {
            if(res.isSuccessful() && res.body() != null) {
                presenter.promoView.onMessageSendSuccess();

            } else {
                presenter.promoView.onMessageError("Ошибка");
            }
        }

        @Override
        public void onFailure(@NonNull Call<PromoRes> call, @NonNull Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Unlike PromoCallback, this checks the body's result flag and forwards the body's error text
     * to the view.
     */
    static class ResultCallback implements Callback<Result> {
        PromoPresenter presenter;

        @Override
        public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> res) {
            if(res.isSuccessful() && res.body() != null) {
                if(res.body().isResult()) presenter.promoView.onMessageSendSuccess();
                else presenter.promoView.onMessageError(res.body().getError());
            } else {
                presenter.promoView.onMessageError("Ошибка");
            }
        }

        @Override
        public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
            t.printStackTrace();
        }
    }
}
