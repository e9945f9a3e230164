/*
 * Lets the presenter push an order or null and reach a Context.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order;

import android.content.Context;

import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrder;

interface OrderView {
    void setData(NewOrder order);
    Context getContext();
}
