/*
 * Carries out the network work behind the notification screen: marking a message read and
 * resolving item or catalog links into objects the view can open. Each call reads the stored login
 * values from LoginKV, runs the API call on the io scheduler and delivers on the main thread.
 * Mark-read calls are collected in subscriptions, cleared by onStop; link loads go into loads,
 * cleared by onDestroy. While a link load runs, the MainActivity is put into its loading state
 * with blockLoadingStateChanging set, and success, error and disposal each clear the flag and call
 * endLoading.
 */
package ru.jalnorix.MedSPDiscountApp.ui.notification_center;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.ItemRes;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.Thesaurus;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class NotificationCenterPresenter {

    Context context;

    NotificationCenterView view;

    CompositeDisposable subscriptions = new CompositeDisposable();

    /** The loads a link starts; they end with the fragment, not when it stops. */
    CompositeDisposable loads = new CompositeDisposable();

    private final BehaviorSubject<Bundle> onListItemVisibilityChangedListener = BehaviorSubject.create();

    public NotificationCenterPresenter(NotificationCenterView view) {
        this.view = view;
        // The context is taken once here, so the view must already be attached; every LoginKV read
        // in this class uses it.
        context = view.getContext();
    }

    /**
     * Sends the message's user id and send date along with the stored credentials; success needs
     * no action and an error is only printed.
     */
    void markPushRead(String msgUserId, String sendDate) {
        String key = LoginKV.getKey(context);
        String phone = LoginKV.getPhone(context);
        String hash = LoginKV.getHash(context);
        String userId = LoginKV.getUserID(context);
        String userHash = LoginKV.getUserHash(context);

        App.getApi().setPushRead(key, phone, hash, userId, userHash, msgUserId, sendDate)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                subscriptions.add(d);
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads the whole showcase item list with the stored credentials and picks the matching item
     * locally; art, cloth and color are not part of the request.
     */
    public void getItem(String art, String cloth, String color) {
        String key = LoginKV.getKey(context);
        String phone = LoginKV.getPhone(context);
        String hash = LoginKV.getHash(context);
        String userId = LoginKV.getUserID(context);

        // The disposable joins loads, so onDestroy cancels the request.
        App.getApi().loadShowcaseItems(key, phone, hash, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(endLoadingAction())
                .subscribe(new SingleObserver<ItemRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding to loads before startLoading lets onDestroy dispose the request,
                        // which runs endLoadingAction to undo this loading state.
                        loads.add(d);
                        ((MainActivity)view.getActivity()).startLoading();
                        ((MainActivity)view.getActivity()).blockLoadingStateChanging = true;
                    }

                    @Override
                    public void onSuccess(ItemRes itemRes) {
                        // Example: art A1 with empty cloth and color takes the first item whose
                        // article is A1; with cloth 3 and color 2 it also needs clothId 3 and
                        // colorIndex 2. Items with a null article are skipped.
                        Item item = null;
                        for (Item itemFromRes: itemRes.getRes())
                            if ((itemFromRes.getArt() != null) && itemFromRes.getArt().equals(art) && cloth.isEmpty() && color.isEmpty()) {
                                item = itemFromRes;
                                break;
                            } else
                            if ((itemFromRes.getArt() != null) && itemFromRes.getArt().equals(art) && itemFromRes.getClothId().equals(cloth) && itemFromRes.getColorIndex().equals(color)) {
                                item = itemFromRes;
                                break;
                            }
                        // With no match nothing opens, but the loading state still ends below.
                        if (item != null)
                            view.openItemScreen(item);

                        ((MainActivity)view.getActivity()).blockLoadingStateChanging = false;
                        ((MainActivity)view.getActivity()).endLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ((MainActivity)view.getActivity()).blockLoadingStateChanging = false;
                        ((MainActivity)view.getActivity()).endLoading();
                    }
                });
    }

    public BehaviorSubject<Bundle> getOnListItemVisibilityChangedListener(){
        return onListItemVisibilityChangedListener;
    }

    /**
     * Resolves a catalog link by link values: category among the top-level ShopCat entries of the
     * thesaurus, then subcategory among that entry's children.
     */
    public void getSubcategoryItems(String category, String subcategory) {
        String key = LoginKV.getKey(context);
        String phone = LoginKV.getPhone(context);
        String hash = LoginKV.getHash(context);

        App.getApi().loadThesaurus(key, phone, hash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(endLoadingAction())
                .subscribe(new SingleObserver<Thesaurus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loads.add(d);
                        ((MainActivity)view.getActivity()).startLoading();
                        ((MainActivity)view.getActivity()).blockLoadingStateChanging = true;
                    }

                    @Override
                    public void onSuccess(Thesaurus thesaurus) {
                        ShopCat categoryCat = null;
                        ShopCat subcategoryCat = null;

                        // Example: for category a and subcategory b, the first top-level entry
                        // whose link is a is taken and only its children are searched for b; a
                        // child b under another parent is not reached.
                        for (ShopCat shopCat: thesaurus.getRes().getShopCat())
                            if (shopCat.getLink().equals(category)) {
                                categoryCat = shopCat;
                                break;
                            }

                        if (categoryCat != null)
                            for (ShopCat shopCat: categoryCat.getChildren())
                                if (shopCat.getLink().equals(subcategory)) {
                                    subcategoryCat = shopCat;
                                    break;
                                }

                        // A missing category or subcategory opens nothing, but the loading state
                        // is still released.
                        if (subcategoryCat != null)
                            view.openShowcaseScreen(subcategoryCat);
                        ((MainActivity)view.getActivity()).blockLoadingStateChanging = false;
                        ((MainActivity)view.getActivity()).endLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ((MainActivity)view.getActivity()).blockLoadingStateChanging = false;
                        ((MainActivity)view.getActivity()).endLoading();
                    }
                });
    }

    /**
     * Attached with doOnDispose, so it runs when a pending load is disposed, as loads.clear in
     * onDestroy does; unlike the other ending paths it checks the activity for null first.
     */
    private Action endLoadingAction() {
        return new Action() {
            @Override
            public void run() {
                MainActivity activity = (MainActivity) view.getActivity();
                if (activity != null) {
                    activity.blockLoadingStateChanging = false;
                    activity.endLoading();
                }
            }
        };
    }

    /**
     * Cancels the pending calls; subscriptions stays usable for the calls made after a return.
     */
    public void onStop() {
        subscriptions.clear();
    }

    /**
     * Disposing in-flight link loads runs their endLoadingAction.
     */
    public void onDestroy() {
        loads.clear();
    }
}
