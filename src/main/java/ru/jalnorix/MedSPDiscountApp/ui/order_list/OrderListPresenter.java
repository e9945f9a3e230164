/*
 * Fetches the logged-in user's orders for an OrderListView and hands the outcome back to it.
 * loadOrders reads the stored key and user id through the view's context, runs the request on the
 * IO scheduler and delivers the result on the main thread, so setData may touch views.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order_list;

import android.content.Context;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrdersRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;

public class OrderListPresenter {

    OrderListView view;

    public OrderListPresenter(OrderListView view) {
        this.view = view;
    }

    void loadOrders() {
        Context context = view.getContext();
        String key = LoginKV.getKey(context);
        String userId = LoginKV.getUserID(context);

        App.getApiV2().getUserOrders(key, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<NewOrdersRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewOrdersRes res) {
                view.setData(res);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Failure is reported as null, which the view turns into its error message.
                view.setData(null);
            }
        });
    }
}
