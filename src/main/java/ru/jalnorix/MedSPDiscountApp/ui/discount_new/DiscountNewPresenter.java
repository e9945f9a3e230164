/*
 * Presenter behind the discount screen. It reads credentials from LoginKV on each call, runs the
 * API Singles on the io scheduler and hands results to DiscountNewView on the main thread. The
 * main screen data comes from one Single.zip of five requests into a DiscountScreenData. A failure
 * of that zip opens an error dialog whose button reruns refreshData. Item and catalog lookups
 * drive MainActivity's loading indicator, so the activity passed in must be a MainActivity. The
 * zip subscription is held in `disposable` and list-section subscriptions in
 * `compositeDisposable`, and clearDisposable releases both.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.GoodsOfDayRes;
import ru.jalnorix.MedSPDiscountApp.dto.ItemRes;
import ru.jalnorix.MedSPDiscountApp.dto.MagazineCollection;
import ru.jalnorix.MedSPDiscountApp.dto.MagazineRes;
import ru.jalnorix.MedSPDiscountApp.dto.Message;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.Thesaurus;
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList;
import ru.jalnorix.MedSPDiscountApp.dto.action.Action;
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.CardsRes;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.OnlineShopKV;
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.model.DiscountScreenData;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.receipt_register.ReceiptRegisterFragment;
import ru.jalnorix.MedSPDiscountApp.ui.shop_regions.ShopRegionsFragment;

public class DiscountNewPresenter {

    /**
     * Used both as the Context for LoginKV reads and, cast to MainActivity, for loading state and
     * fragment navigation.
     */
    private Activity activity;
    private DiscountNewView discountNewView;
    /**
     * Filled from the latest successful DiscountScreenData in loadDiscount and refreshData.
     */
    private List<Action> actionsRes;
    private List<Message> messages;
    private CardsRes cardsRes;
    private MagazineCollection shopsRes;
    /**
     * Observer of the zipped screen load; while non-null, loadDiscount does nothing.
     */
    private DisposableSingleObserver disposable;
    /**
     * Collects the subscriptions of goods of day, magazines and new goods; created lazily through
     * getCompositeDisposable.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Lazy creation lets clearDisposable run safely before any list section has been loaded.
     */
    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /**
     * Nulling `disposable` re-enables loadDiscount; clear() rather than dispose() keeps the
     * composite usable for later adds.
     */
    public void clearDisposable() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (compositeDisposable != null)
            compositeDisposable.clear();
    }

    /**
     * Loads every showcase item for the user and opens the first one that matches; clothId and
     * colorIndex must be non-null, since isEmpty is called on them.
     */
    public void getItem(String art, String clothId, String colorIndex) {
        App.getApi().loadShowcaseItems(LoginKV.getKey(activity),
                LoginKV.getPhone(activity),
                LoginKV.getHash(activity),
                LoginKV.getUserID(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ItemRes>() {
                    // The loading state set here is undone in both onSuccess and onError, so the
                    // indicator cannot stay on after a finished request.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        ((MainActivity) activity).startLoading();
                        ((MainActivity) activity).blockLoadingStateChanging = true;
                    }

                    @Override
                    public void onSuccess(@NonNull ItemRes itemRes) {

                        Item itemToGo = null;

                        // Items are checked in list order and the first match wins, e.g. art "A1"
                        // with empty clothId and colorIndex picks the first item whose art is
                        // "A1".
                        for (Item item : itemRes.getRes()) {
                            // When both clothId and colorIndex are empty, art alone decides and
                            // the item's own cloth and colour values are ignored.
                            if (item.getArt() != null && item.getArt().equals(art) && clothId.isEmpty() && colorIndex.isEmpty()) {
                                itemToGo = item;
                                break;
                            } else if (item.getArt() != null && item.getArt().equals(art) && item.getClothId().equals(clothId) && item.getColorIndex().equals(colorIndex)) {
                                itemToGo = item;
                                break;
                            }
                        }

                        // With no match nothing is opened, but the loading state is still cleared
                        // below.
                        if (itemToGo != null) {
                            discountNewView.openItemScreen(itemToGo);
                        }
                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged; the screen stays where it was.
                        e.printStackTrace();
                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }
                });
    }

    /**
     * Two-level lookup in the thesaurus: find the top-level category by link, then the child with
     * the subcategory link inside it.
     */
    public void getSubcategoryItems(String categoryLink, String subcategoryLink) {
        App.getApi().loadThesaurus(LoginKV.getKey(activity),
                LoginKV.getPhone(activity),
                LoginKV.getHash(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Thesaurus>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        ((MainActivity) activity).startLoading();
                        ((MainActivity) activity).blockLoadingStateChanging = true;
                    }

                    @Override
                    public void onSuccess(@NonNull Thesaurus thesaurus) {
                        ShopCat category = null;
                        ShopCat subcategory = null;

                        // Only top-level categories are searched; getLink must be non-null on each
                        // one checked.
                        for (ShopCat cat : thesaurus.getRes().getShopCat()) {
                            if (cat.getLink().equals(categoryLink)) {
                                category = cat;
                                break;
                            }
                        }

                        // The child search runs only inside the matched category, so the same
                        // subcategory link under another category is never found.
                        if (category != null) {
                            for (ShopCat cat : category.getChildren()) {
                                if (cat.getLink().equals(subcategoryLink)) {
                                    subcategory = cat;
                                    break;
                                }
                            }
                        }

                        // The showcase opens only when both levels matched.
                        if (subcategory != null) {
                            discountNewView.openShowcaseScreen(subcategory);
                        }

                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }
                });
    }

    /**
     * The activity must be a MainActivity, because most methods cast it.
     */
    DiscountNewPresenter(Activity activity, DiscountNewView discountNewView) {
        this.activity = activity;
        this.discountNewView = discountNewView;
    }

    /**
     * Once a load has been started, later calls return here until clearDisposable nulls the field;
     * refreshData is the path that forces a reload.
     */
    void loadDiscount() {
        if (disposable != null) return;

        disposable = new DisposableSingleObserver<DiscountScreenData>() {
            @Override
            public void onSuccess(@NonNull DiscountScreenData discountScreenData) {
                // The three parts are kept in fields, and the whole data object is passed to both
                // view setters.
                actionsRes = discountScreenData.getActionsRes();
                shopsRes = discountScreenData.getMagazineCollection();
                cardsRes = discountScreenData.getDiscountCards();

                discountNewView.setDiscount(discountScreenData);
                discountNewView.setQuickMenu(discountScreenData);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // The dialog's button calls refreshData, so the user can retry from here.
                showError(activity, "Ошибка, Обновите страницу");
            }
        };

        final String key = LoginKV.getKey(activity);
        final String phone = LoginKV.getPhone(activity);
        final String hash = LoginKV.getHash(activity);
        // An empty customer id selects the request variants that take no customer data.
        final String customerId = LoginKV.getUserID(activity);
        final String customerHash = LoginKV.getUserHash(activity);
        // Only exceptions thrown while the requests are built land here; network errors go to the
        // observer's onError.
        try {
            // zip emits only after all five requests succeed; the first failure cancels the rest
            // and reaches onError, so the view never gets partial data.
            Single.zip(customerId.isEmpty()
                            ? App.getApiV2().getNewActions(key, 3600)
                            : App.getApiV2().getNewActions(key, customerId, 3600),

                    customerId.isEmpty()
                            ? App.getApiV2().getCards(key)
                            : App.getApiV2().getCards(key, customerId),

                    App.getApi().getShops(key, phone, hash, customerId, customerHash, OnlineShopKV.getVersion(), 3600),
                    customerId.isEmpty()
                            ? App.getApi().getStories(key)
                            : App.getApi().getStories(key, customerHash, customerId),
                    customerId.isEmpty()
                            ? App.getApiV2().getUserOrders(key, "0")
                            : App.getApiV2().getUserOrders(key, customerId),

                    (actions, cards, shops, stories, orders) -> new DiscountScreenData(
                            actions.getRes(),
                            cards,
                            shops.getRes(),
                            stories,
                            orders))

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(disposable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The subscription goes into the composite so clearDisposable cancels it; an error leaves the
     * view's goods-of-day section unchanged.
     */
    void loadGoodsOfDay() {
        App.getApi().getGoodsOfDay(LoginKV.getKey(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GoodsOfDayRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull GoodsOfDayRes goodsOfDayRes) {
                        discountNewView.onGetInAppOnly(goodsOfDayRes.getRes());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the items of the given item's category and the thesaurus in parallel, finds the
     * top-level category that owns that category, then shows the item together with this catalog
     * path.
     */
    public void loadItemWithCatalogHistory(Item item) {
        final String key = LoginKV.getKey(activity);
        final String phone = LoginKV.getPhone(activity);
        final String hash = LoginKV.getHash(activity);
        final String userId = LoginKV.getUserID(activity);

        // zipWith combines both responses on the io thread; if either request fails, onError runs
        // and nothing is shown.
        App.getApi().loadShowcaseItemsByCID(
                key,
                phone,
                hash,
                item.getCID(),
                userId
        )
                .zipWith(App.getApi().loadThesaurus(
                                key,
                                phone,
                                hash
                        ),
                        (itemRes, thesaurus) -> {
                            final ThesaurusList thesaurusList = thesaurus.getRes();
                            final List<Item> itemsFromApi = itemRes.getRes();
                            ShopCat rootParent = null;

                            // The loop has no break, so if several top-level categories hold a
                            // child with this id, the last one wins; with none, rootParent stays
                            // null and null reaches the view.
                            for (ShopCat cat : thesaurusList.getShopCat()) {
                                for (ShopCat subCat : cat.getChildren()) {
                                    // Objects.equals lets a null child id or CID compare without
                                    // throwing.
                                    if (Objects.equals(subCat.getId(), item.getCID())) {
                                        rootParent = cat;
                                    }
                                }
                            }

                            // The Bundle only carries the results from the combiner to the
                            // observer; its keys must match the ones read in onSuccess.
                            final Bundle bundle = new Bundle();
                            bundle.putSerializable("shopCat", rootParent);
                            // Copied into an ArrayList because putParcelableArrayList takes that
                            // type.
                            bundle.putParcelableArrayList("showCaseItems", new ArrayList<>(itemsFromApi));
                            return new Pair<>(bundle, thesaurusList);
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Pair<Bundle, ThesaurusList>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        ((MainActivity) activity).startLoading();
                        ((MainActivity) activity).blockLoadingStateChanging = true;
                    }

                    @Override
                    public void onSuccess(@NonNull Pair<Bundle, ThesaurusList> bundleThesaurusListPair) {
                        // Exceptions from the view call or the cast are logged, and the loading
                        // state is still cleared afterwards.
                        try {
                            discountNewView.showItemWithCatalogHistory(item,
                                    bundleThesaurusListPair.first.getParcelableArrayList("showCaseItems"),
                                    (ShopCat) bundleThesaurusListPair.first.getSerializable("shopCat"),
                                    bundleThesaurusListPair.second);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }
                });
    }

    /**
     * The stored shop version is sent as a String; errors are only logged.
     */
    void loadMagazines() {
        final String key = LoginKV.getKey(activity);

        App.getApi().getMagazine(key, String.valueOf(OnlineShopKV.getVersion()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<MagazineRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull MagazineRes magazineRes) {
                        discountNewView.onGetMagazines(magazineRes.getRes());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The customer id is passed even when empty; there is no guest variant here, unlike in
     * loadDiscount.
     */
    void loadNewGoods() {
        final String customerId = LoginKV.getUserID(activity);

        App.getApi().getNewGoods(LoginKV.getKey(activity), customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GoodsOfDayRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull GoodsOfDayRes goodsOfDayRes) {
                        discountNewView.onNewGoods(goodsOfDayRes.getRes());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    // Opens the channel in a Telegram client if one is installed, otherwise via the web link
    Intent buildTelegramIntent(Context context) {
        // getPackageInfo throws NameNotFoundException when a package is absent. The official
        // client is checked first, then the alternative client, and the web link is the fallback
        // when neither is installed.
        try {
            context.getPackageManager().getPackageInfo("org.telegram.messenger", 0);
        } catch (PackageManager.NameNotFoundException installedOfficialTelegram) {
            try {
                context.getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
            } catch (PackageManager.NameNotFoundException installedNotOfficialTelegram) {
                return new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/examplechannel"));
            }

            // Reached when only the alternative client is installed; it gets the same tg deep link
            // as the official one.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"));
        }

        return new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"));
    }

    /**
     * The regions screen is pushed on top of the current fragments through MainActivity.
     */
    void openShopRegions() {
        ((MainActivity) activity).addFragmentOnTop(new ShopRegionsFragment());
    }

    void openReceiptRegister() {
        ((MainActivity) activity).addFragmentOnTop(new ReceiptRegisterFragment());
    }

    /**
     * Even a built tg intent can fail to resolve, so ActivityNotFoundException is caught and only
     * logged.
     */
    void openTelegram() {
        Intent telegram = buildTelegramIntent(activity);
        try {
            activity.startActivity(telegram);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without an app that can open the link, the exception is logged and nothing happens.
     */
    void openVk() {
        Uri uri = Uri.parse("https://vk.com/examplegroup");

        Intent i = new Intent(Intent.ACTION_VIEW, uri);

        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the error dialog from R.layout.dialog_error using the given Activity, not the field;
     * pressing its button refreshes the screen data before closing the dialog.
     */
    public void showError(Activity context, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The title feature must be requested before the dialog is shown and its content created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LayoutInflater layoutInflater = context.getLayoutInflater();
        // The root of dialog_error must be a ConstraintLayout, or this cast throws.
        ConstraintLayout dialogView = (ConstraintLayout) layoutInflater.inflate(R.layout.dialog_error, null);
        TextView errorText = dialogView.findViewById(R.id.text);
        errorText.setText(message);
        Button passwordChanged = dialogView.findViewById(R.id.ok_button);
        passwordChanged.setOnClickListener(view -> {
            refreshData();
            dialog.cancel();
        });
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Unlike loadDiscount this has no guard, so it always reloads. It disposes any running main
     * load first, so a stale result cannot overwrite the new one.
     */
    void refreshData() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Same handling as in loadDiscount, so a failed refresh opens another error dialog
        // offering a retry.
        disposable = new DisposableSingleObserver<DiscountScreenData>() {
            @Override
            public void onSuccess(@NonNull DiscountScreenData discountScreenData) {
                actionsRes = discountScreenData.getActionsRes();
                shopsRes = discountScreenData.getMagazineCollection();
                cardsRes = discountScreenData.getDiscountCards();
                discountNewView.setDiscount(discountScreenData);
                discountNewView.setQuickMenu(discountScreenData);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                showError(activity, "Ошибка, Обновите страницу");
            }
        };

        final String key = LoginKV.getKey(activity);
        final String phone = LoginKV.getPhone(activity);
        final String hash = LoginKV.getHash(activity);
        final String customerId = LoginKV.getUserID(activity);
        final String customerHash = LoginKV.getUserHash(activity);

        // Here getNewActions always gets customerId, even when it is empty; the actions and shops
        // requests also drop the 3600 argument that loadDiscount passes.
        Single.zip(App.getApiV2().getNewActions(key, customerId),
                customerId.isEmpty()
                        ? App.getApiV2().getCards(key)
                        : App.getApiV2().getCards(key, customerId),
                App.getApi().getShops(key, phone, hash, customerId, customerHash, OnlineShopKV.getVersion()),
                customerId.isEmpty()
                        ? App.getApi().getStories(key)
                        : App.getApi().getStories(key, customerHash, customerId),
                customerId.isEmpty()
                        ? App.getApiV2().getUserOrders(key, "0")
                        : App.getApiV2().getUserOrders(key, customerId),
                (actions, cards, shops, stories, orders) -> new DiscountScreenData(
                        actions.getRes(),
                        cards,
                        shops.getRes(),
                        stories,
                        orders))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable);

        // Two list sections are reloaded as well; magazines are not reloaded here.
        loadNewGoods();
        loadGoodsOfDay();
    }
}
