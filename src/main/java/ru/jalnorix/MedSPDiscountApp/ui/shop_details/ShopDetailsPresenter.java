/*
 * Keeps the activity and view for the shop details screen; clearDisposable disposes any held
 * subscription and nulls it, so a second call does nothing.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_details;

import android.app.Activity;

import io.reactivex.observers.DisposableSingleObserver;

public class ShopDetailsPresenter {
    private Activity activity;
    private ShopDetailsView shopDetailsView;

    private DisposableSingleObserver disposable;

    ShopDetailsPresenter(Activity activity, ShopDetailsView shopDetailsView){
        this.activity = activity;
        this.shopDetailsView = shopDetailsView;
    }

    public void clearDisposable(){
        if(disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }
}
