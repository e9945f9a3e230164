/*
 * Callbacks the availability presenter uses: the host Activity, a finished store list, or failure.
 */
package ru.jalnorix.MedSPDiscountApp.ui.product_availability;

import android.app.Activity;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.dto.AvailabilityListItem;

public interface ProductAvailabilityView {
    Activity getActivity();

    void onDataLoaded(List<AvailabilityListItem> data);

    void onError();
}
