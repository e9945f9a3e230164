/*
 * Fetches the shop collection for the logged-in user and turns it into navigation: city names go
 * to the view, and a chosen city opens either one shop's details or a list of that city's shops.
 * openCityShops reads the collection stored by a successful loadShops, so the load must finish
 * first. A single observer field blocks repeat requests until clearDisposable releases it.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_regions;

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
import ru.jalnorix.MedSPDiscountApp.ui.shop_in_region.ShopInRegionsFragment;

public class ShopRegionsPresenter
{
    private Activity activity;

    private ShopRegionsView shopRegionsView;

    /**
     * Set only by a successful load; openCityShops filters its magazines.
     */
    private MagazineCollection shopsRes;

    private DisposableSingleObserver disposable;

    ShopRegionsPresenter(Activity activity, ShopRegionsView shopRegionsView)
    {
        this.activity = activity;
        this.shopRegionsView = shopRegionsView;
    }

    public void clearDisposable()
    {
        if (disposable != null)
        {
            disposable.dispose();
            disposable = null;
        }
    }

    void loadShops()
    {
        // The observer is kept after it completes, so only one request runs until clearDisposable
        // nulls it.
        if (disposable != null)
            return;

        disposable = new DisposableSingleObserver<MagazineRes>()
        {
            @Override
            public void onError(@NonNull Throwable e)
            {
                e.printStackTrace();
                // On failure the view still gets a list, an empty one, so it leaves its loading
                // state.
                shopRegionsView.setCities(new ArrayList<>());
            }

            @Override
            public void onSuccess(@NonNull MagazineRes magazineRes)
            {
                shopsRes = magazineRes.getRes();
                shopRegionsView.setCities(shopsRes.getCities());
            }
        };

        String key = LoginKV.getKey(activity);
        String phone = LoginKV.getPhone(activity);
        String hash = LoginKV.getHash(activity);
        String userId = LoginKV.getUserID(activity);
        String userHash = LoginKV.getUserHash(activity);

        // The request runs on the IO scheduler and results arrive on the Android main thread,
        // where the view's callbacks update widgets.
        App.getApi().getShops(key, phone, hash, userId, userHash, OnlineShopKV.getVersion(), 60 * 60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable);

    }

    void openCityShops(String cityName)
    {
        List<Magazine> magazines = new ArrayList<>();
        for (Magazine magazine : shopsRes.getMagazines())
        {
            if (magazine.getCity().equals(cityName))
                magazines.add(magazine);
        }

        Bundle bundle = new Bundle();
        Fragment shopInRegionFragment;
        // Exactly one match opens its details directly; zero or several matches, for example three
        // shops whose city equals the name, open the per-city list keyed by CITY.
        if (magazines.size() == 1)
        {
            // Magazine implements Serializable.
            bundle.putSerializable("SHOP", magazines.get(0));
            shopInRegionFragment = new ShopDetailsFragment();
        }
        else
        {
            bundle.putString(ShopRegionsFragment.CITY, cityName);
            shopInRegionFragment = new ShopInRegionsFragment();
        }

        shopInRegionFragment.setArguments(bundle);
        ((MainActivity) activity).addFragmentOnTop(shopInRegionFragment);
    }
}
