/*
 * Loads the user's arrival-notification subscriptions and sends new ones through App.getApi,
 * reading the login key, user ID and hash from LoginKV on each call. loadSubscribedSizes keeps the
 * response entries for this item and turns each unavailable size into a SubscribedSize in the
 * shared sizes list, then hands that list to view.initView. subscribe sends the chosen item and
 * size; on success it fetches the subscriptions again, marks matching sizes active in the same
 * list and calls view.subscriptionDone. Every request's Disposable goes into one lazily made
 * CompositeDisposable, which clearDisposable empties when the view is destroyed.
 */
package ru.jalnorix.MedSPDiscountApp.ui.arrival_notification;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.Inform;
import ru.jalnorix.MedSPDiscountApp.dto.InformRes;
import ru.jalnorix.MedSPDiscountApp.dto.Result;
import ru.jalnorix.MedSPDiscountApp.dto.Size;
import ru.jalnorix.MedSPDiscountApp.dto.SubscribedSize;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;

public class ArrivalNotificationPresenter {

    private ArrivalNotificationView view;
    private Activity activity;
    private CompositeDisposable compositeDisposable;
    private Item item;
    /**
     * Stays null until the view reports a pick; subscribe then sends a null size name.
     */
    private SubscribedSize selectedSize;
    /**
     * Filled by loadSubscribedSizes and passed to the view, which keeps the same list object.
     * reloadSubscribedSizes changes its entries in place.
     */
    private List<SubscribedSize> sizes;

    public ArrivalNotificationPresenter(ArrivalNotificationView view, Activity activity, Item item) {
        this.view = view;
        this.activity = activity;
        this.item = item;
        sizes = new ArrayList<>();
    }

    /**
     * Created on first use. CompositeDisposable.clear leaves it usable, so requests made after
     * clearDisposable can still be added.
     */
    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * Keeps entries whose uniqId equals this item's; a null response list gives an empty result.
     * The item's uniqId must not be null, because equals is called on it.
     */
    private List<Inform> loadItemSubscribes(List<Inform> inform) {
        List<Inform> itemSubscribes = new ArrayList<>();

        if (inform != null) {
            for (Inform i : inform) {
                if (item.getUniqId().equals(i.getUniqId())) {
                    itemSubscribes.add(i);
                }
            }
        }

        return itemSubscribes;
    }

    /**
     * A null input list gives an empty result rather than an exception.
     */
    private List<Size> loadUnavailableSizes(List<Size> sizes) {
        List<Size> unavailableSizes = new ArrayList<>();

        if (sizes != null) {
            for (Size s : sizes) {
                if (!s.isAvailable()) {
                    unavailableSizes.add(s);
                }
            }
        }

        return unavailableSizes;
    }

    /**
     * Called only after a successful send. Its arguments are the same credentials subscribe read,
     * with the user ID as the second one.
     */
    private void reloadSubscribedSizes(String userKey, String phoneNumber, String loginHash) {
        App.getApi().getShopInform(userKey, phoneNumber, loginHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<InformRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull InformRes informRes) {
                        List<Inform> itemSubscribes;
                        // For sizes S and M and a response holding this item's entry for M, only M
                        // is set active, and then the whole list goes to the view.
                        for (SubscribedSize size : sizes) {
                            itemSubscribes = loadItemSubscribes(informRes.getRes());

                            // Only marks sizes as active; existing active flags are kept
                            for (Inform inform : itemSubscribes) {
                                if (size.getSize().equals(inform.getSize())) {
                                    size.setActive(true);
                                    break;
                                }
                            }
                        }
                        view.subscriptionDone(sizes);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The subscribe itself succeeded, so the view is told with the current flags.
                        e.printStackTrace();
                        view.subscriptionDone(sizes);
                    }
                });
    }

    public void clearDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public void loadSubscribedSizes(List<Size> allSizes) {

        // Credentials are read fresh for each request, not cached in the presenter.
        String userKey = LoginKV.getKey(activity);
        String userId = LoginKV.getUserID(activity);
        String loginHash = LoginKV.getUserHash(activity);

        App.getApi().getShopInform(userKey, userId, loginHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<InformRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull InformRes informRes) {
                        List<Inform> itemSubscribes;
                        List<Size> unavailableSizes = loadUnavailableSizes(allSizes);
                        // With no unavailable sizes, initView gets the still empty list. The flag
                        // tells whether any subscription exists for this item at all.
                        if (unavailableSizes.isEmpty()) {
                            itemSubscribes = loadItemSubscribes(informRes.getRes());
                            view.initView(sizes, !itemSubscribes.isEmpty());
                        } else {
                            // Each unavailable size becomes a SubscribedSize that is active when
                            // this item has an entry with the same size name. For example,
                            // unavailable 42 and 44 with an entry for 44 give 42 inactive and 44
                            // active.
                            for (Size size : unavailableSizes) {
                                boolean isActive = false;
                                itemSubscribes = loadItemSubscribes(informRes.getRes());

                                for (Inform inform : itemSubscribes) {
                                    if (size.getSize().equals(inform.getSize())) {
                                        isActive = true;
                                        break;
                                    }
                                }
                                sizes.add(new SubscribedSize(size.getSize(), isActive));
                            }
                            // hasSubscribed is false here because the per-size active flags carry
                            // that state.
                            view.initView(sizes, false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // On failure initView is not called, so the button gets no click handler
                        // and the list is never filled.
                        view.showError();
                    }
                });
    }

    public void setSelectedSize(SubscribedSize size) {
        selectedSize = size;
    }

    public void subscribe() {

        String userKey = LoginKV.getKey(activity);
        String userId = LoginKV.getUserID(activity);
        String loginHash = LoginKV.getUserHash(activity);
        // Null when no size was picked, as in the whole-item case where no list is shown.
        String selectedSizeName = selectedSize != null ? selectedSize.getSize() : null;

        App.getApi().sendShopInform(userKey, userId, loginHash, item.getUniqId(), selectedSizeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull Result result) {
                        // Success re-fetches the server list instead of marking the selected size
                        // locally.
                        reloadSubscribedSizes(userKey, userId, loginHash);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // The view's showError toasts and unlocks the button for another try.
                        view.showError();
                    }
                });

    }

}
