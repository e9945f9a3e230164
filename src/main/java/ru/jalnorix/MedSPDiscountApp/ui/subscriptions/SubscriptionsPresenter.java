/*
 * Loads the data for the subscriptions screen in two steps, the showcase items first and the
 * subscription entries second, and hands the results to the view. Both requests run on the io
 * scheduler and deliver on the main thread. Their subscriptions go into one lazily created
 * CompositeDisposable, which clearDisposable empties. Entries are cached after a non-null result,
 * while items are fetched again on every loadShopItems call. The items also serve later taps
 * through getItems and openShowcaseItem.
 */
package ru.jalnorix.MedSPDiscountApp.ui.subscriptions;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.Inform;
import ru.jalnorix.MedSPDiscountApp.dto.InformRes;
import ru.jalnorix.MedSPDiscountApp.dto.ItemRes;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.item.ItemFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class SubscriptionsPresenter  {


    private SubscriptionsView view;
    private List<Inform> informs;
    private CompositeDisposable compositeDisposable;
    private Activity activity;
    private List<Item> items;
    public SubscriptionsPresenter(SubscriptionsView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Created on first use. After clear() the same container keeps accepting new subscriptions, so
     * it is never replaced.
     */
    private CompositeDisposable getCompositeDisposable() {
        if(compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    private void loadShopInform() {
        // A cached list from an earlier success is sent straight to the view without a new
        // request.
        if (informs != null) {
            view.loadShopInformList(informs);
        } else {
            SingleObserver<InformRes> observer = new SingleObserver<InformRes>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // Registering the subscription lets clearDisposable cancel it when the view
                    // goes away.
                    getCompositeDisposable().add(d);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                    view.showError();
                }

                @Override
                public void onSuccess(@NonNull InformRes res) {
                    // A non-null result is reused by later calls. A null one is still passed to
                    // the view and leaves the next call to request again.
                    informs = res.getRes();
                    view.loadShopInformList(informs);
                }
            };

            // This request sends the key, user id and user hash from LoginKV, which is a different
            // set from the item request.
            String key = LoginKV.getKey(activity);
            String userId = LoginKV.getUserID(activity);
            String hash = LoginKV.getUserHash(activity);

            App.getApi().getShopInform(key, userId, hash)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    public void clearDisposable() {
        if(compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public List<Item> getItems() {
        return items;
    }

    public void loadShopItems() {
        SingleObserver<ItemRes> observer = new SingleObserver<ItemRes>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                getCompositeDisposable().add(d);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                view.showError();
            }

            @Override
            public void onSuccess(@NonNull ItemRes res) {
                items = res.getRes();
                // Entries are requested only after items arrive, so taps on rows can find their
                // items. If the item request fails, the error is shown and the entries are never
                // requested.
                loadShopInform();
            }
        };

        String key = LoginKV.getKey(activity);
        String phone = LoginKV.getPhone(activity);
        String hash = LoginKV.getHash(activity);
        String userId = LoginKV.getUserID(activity);

        App.getApi().loadShowcaseItems(key, phone, hash, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Puts the item and the previous-screen label into the arguments under ITEM and
     * LABEL_PREVIOUS, then pushes ItemFragment above the current screen. The activity must be a
     * MainActivity, or the cast throws ClassCastException.
     */
    public void openShowcaseItem(Item item, String labelPrevious) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ITEM", item);
        bundle.putString("LABEL_PREVIOUS", labelPrevious);
        Fragment itemFragment = new ItemFragment();
        itemFragment.setArguments(bundle);
        ((MainActivity) activity).addFragmentOnTop(itemFragment);
    }
}
