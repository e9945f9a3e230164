package ru.jalnorix.MedSPDiscountApp.ui.promo;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.dto.PromoRes;

/**
 * Treats any successful response with a body as success without checking its result flag. The
 * presenter must be set before the call completes.
 */
class PromoPresenter$1 implements Callback<PromoRes> {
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
