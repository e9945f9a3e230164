/*
 * Callback contract between OrderListPresenter and the screen showing orders.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order_list;

import android.content.Context;

import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrdersRes;

public interface OrderListView {
    void setData(NewOrdersRes res);

    Context getContext();
}
