/*
 * Fetches the full shop list from the API off the main thread, stores it, and gives the view only
 * the shops whose city matches the request. disposable acts as a single-load guard: it is set when
 * a load starts and cleared only by clearDisposable. openShopDetails wraps a shop in a
 * ShopDetailsFragment and pushes it on top through MainActivity.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_in_region;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.Magazine;
import ru.jalnorix.MedSPDiscountApp.dto.MagazineCollection;
import ru.jalnorix.MedSPDiscountApp.dto.MagazineRes;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.OnlineShopKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.shop_details.ShopDetailsFragment;

public class ShopInRegionsPresenter {
    private Activity activity;
    private ShopInRegionsView shopInRegionsView;
    private MagazineCollection magazineCollection;

    private DisposableSingleObserver disposable;

    ShopInRegionsPresenter(Activity activity, ShopInRegionsView shopInRegionsView){
        this.activity = activity;
        this.shopInRegionsView = shopInRegionsView;
    }

    /**
     * Exact, case-sensitive match that keeps list order: for shops in cities A, B, A and a request
     * for A, it returns the first and third. Relies on magazineCollection having been set by
     * onSuccess.
     */
    private List<Magazine> getShopsByCity(String city) {
        List<Magazine> res = new ArrayList<>();

        for (Magazine magazine : magazineCollection.getMagazines())
        {
            if (magazine.getCity().equals(city))
                res.add(magazine);
        }

        return res;
    }

    public void clearDisposable(){
        if(disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }

    void loadShops(String city){
        // Also true once a load has finished, since neither callback resets the field, so a new
        // load needs clearDisposable first.
        if(disposable != null)  return;

        disposable = new DisposableSingleObserver<MagazineRes>() {
            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // On failure the view still receives an empty list, so the progress bar gives way
                // to an empty list.
                shopInRegionsView.setShops(new ArrayList<>());
            }

            @Override
            public void onSuccess(@NonNull MagazineRes magazineRes) {
                magazineCollection = magazineRes.getRes();
                shopInRegionsView.setShops(getShopsByCity(city));
            }
        };
        String key = LoginKV.getKey(activity);
        String phonenumber = LoginKV.getPhone(activity);
        String hash = LoginKV.getHash(activity);
        String userId = LoginKV.getUserID(activity);
        String userHash = LoginKV.getUserHash(activity);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the view callbacks may touch widgets.
        App.getApi().getShops(key, phonenumber, hash, userId, userHash, OnlineShopKV.getVersion(), 3600).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(disposable);
    }

    void openShopDetails(Magazine magazine){
        Bundle bundle = new Bundle();
        bundle.putSerializable(ShopDetailsFragment.SHOP, magazine);
        Fragment fragment = new ShopDetailsFragment();
        fragment.setArguments(bundle);

        ((MainActivity)activity).addFragmentOnTop(fragment);
    }
}
