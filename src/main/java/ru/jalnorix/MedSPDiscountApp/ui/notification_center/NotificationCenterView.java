/*
 * Lets the presenter reach the fragment's activity and context and open the item or showcase
 * screen once link data has loaded.
 */
package ru.jalnorix.MedSPDiscountApp.ui.notification_center;

import android.app.Activity;
import android.content.Context;

import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;

public interface NotificationCenterView {
    Activity getActivity();

    void onError();

    void openItemScreen(Item item);

    void openShowcaseScreen(ShopCat shopCat);

    Context getContext();
}
