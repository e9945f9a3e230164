package ru.jalnorix.MedSPDiscountApp.ui.promo;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.dto.Result;

/**
 * Unlike the other callback, this one checks the body's result flag and passes the server's error
 * text to the view when the flag is false.
 */
class PromoPresenter$2 implements Callback<Result> {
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
