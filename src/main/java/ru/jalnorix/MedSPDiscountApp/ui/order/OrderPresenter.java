/*
 * Fetches one order for the order screen and passes it, or null on any failure, to the view.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrderRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;

public class OrderPresenter {
    OrderView view;

    public OrderPresenter(OrderView view) {
        this.view = view;
    }

    /**
     * Sends the order id together with the saved key and user id, read through the view's context,
     * as an asynchronous request. A failed call, a null body (Retrofit's result for non-success
     * responses) or an exception while reading or passing on the order all end in setData(null).
     * The view must therefore treat null as "no order".
     */
    void loadOrder(String orderId) {
        Context context = view.getContext();
        String key = LoginKV.getKey(context);
        String userId = LoginKV.getUserID(context);
        App.getApiV2().getOrder(orderId, key, userId).enqueue(new Callback<NewOrderRes>() {
            @Override
            public void onFailure(@NotNull Call<NewOrderRes> call, @NotNull Throwable t) {
                t.printStackTrace();
                view.setData(null);
            }

            @Override
            public void onResponse(@NotNull Call<NewOrderRes> call, @NotNull Response<NewOrderRes> response) {
                if (response.body() != null) {
                    try {
                        view.setData(response.body().getOrder());
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.setData(null);
                    }
                } else {
                    view.setData(null);
                }
            }
        });
    }


}
