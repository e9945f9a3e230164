/*
 * Contract between the back-call presenter and its screen: result delivery, plus a Context for
 * reading LoginKV.
 */
package ru.jalnorix.MedSPDiscountApp.ui.back_call;

import android.content.Context;

import ru.jalnorix.MedSPDiscountApp.dto.back_call.BackCallRes;

interface BackCallView {
    void fetchResponse(BackCallRes call);

    Context getContext();
}
