/*
 * Drives the product screen. It fetches an item once, works out which sizes are in stock, builds
 * the article line shown at the top, adds the item to the cart, and opens an item together with
 * its catalogue category. The loaded item, the chosen size and the size list are kept as state:
 * loadItem fills them, and setSize and addItem read them, so those two depend on a successful
 * load. Network work runs as RxJava Singles subscribed on the io scheduler and observed on the
 * main thread, and the results go back through ItemView.
 */
package ru.jalnorix.MedSPDiscountApp.ui.item;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.Cart;
import ru.jalnorix.MedSPDiscountApp.dto.CartRes;
import ru.jalnorix.MedSPDiscountApp.dto.ItemRes;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.Size;
import ru.jalnorix.MedSPDiscountApp.dto.Thesaurus;
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList;
import ru.jalnorix.MedSPDiscountApp.dto.Total;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.utils.onlineShop.OnlineShopUtil;

/**
 * - loads and sets item;
 * - loads item with catalog history;
 * - adds item into basket;
 * - set size and change article according to size;
 * - shows bottom dialog fragment
 * */
public class ItemPresenter {

    private ItemView itemView;
    private Activity activity;
    /**
     * Holds only loadItem's observer. While it is set, loadItem starts no new request, even after
     * a failure, until clearDisposable resets it.
     */
    private DisposableSingleObserver disposable;
    /**
     * Null until loadItem's first success. Afterwards, loadItem redraws from it instead of
     * fetching again.
     */
    private Item item;
    /**
     * Null until setSize is called. It feeds both the article line and the cart article.
     */
    private String currentSize;
    /**
     * Rebuilt by setSizes on each successful load, and passed to the view together with the item.
     */
    private List<Size> sizes;

    ItemPresenter(Activity activity, ItemView itemView){

        this.activity = activity;
        this.itemView = itemView;
    }

    /**
     * Builds "Артикул <art>" and then dot-separated slots for size, cloth and colour. Example: art
     * "123", a non-empty size list, size "42", cloth "7", no colour. The result is "Артикул
     * 123.42.7." with an empty colour slot at the end.
     */
    private String getArticleForTop() {

        StringBuilder article = new StringBuilder();
        article.append("Артикул ").append(item.getArt());

        // With no size chosen and no cloth or colour, only the art is shown.
        if (currentSize != null || item.getClothId() != null || item.getColorIndex() != null) {

            // The size slot is written only when the item has a non-empty size list, even if a
            // cloth or colour is set.
            if (item.getSizes() != null && !item.getSizes().isEmpty()) {

                article.append(".").append(Defaults.orDefault(currentSize, "__"));
            }

            // Both dots are written whenever either cloth or colour is present, so a missing one
            // leaves an empty slot.
            if (item.getClothId() != null || item.getColorIndex() != null) {

                article.append(".");

                if (item.getClothId() != null) {

                    article.append(item.getClothId());
                }

                article.append(".");

                if (item.getColorIndex() != null) {

                    article.append(item.getColorIndex());
                }

            }
        }

        return article.toString();
    }

    /**
     * Searches the fregat totals in order for the first one whose art equals the given article
     * exactly. It returns null when there is no fregat data or no match. It throws if the data has
     * no totals list.
     */
    private Total getTotalByArt(Item item, String art){
        if (item.getFregatData() == null){
            return null;
        }

        for (Total total:Objects.requireNonNull(item.getFregatData().getTotal())) {

            if (total.getArt() != null && total.getArt().equals(art)){
                return total;
            }
        }
        return null;
    }

    private void initItem(){

        itemView.setArticle(getArticleForTop());
        itemView.initView(item, sizes);
    }

    /**
     * Marks each size as available only if a total for its full article exists and its count is
     * not "0". For example, a count of "0", a null count, or no matching total all give an
     * unavailable size.
     */
    private void setSizes(Item item){

        sizes = new ArrayList<>();
        if (item.getSizes() != null) {

            for (String size: item.getSizes()) {
                Total total = getTotalByArt(item, OnlineShopUtil.getArticle(item, size));
                if (total != null && total.getCount() != null) {
                    sizes.add(new Size(size, !total.getCount().equals("0")));
                } else {
                    sizes.add(new Size(size, false));
                }
            }
        }
    }

    /**
     * Adds one unit of the item under the article built from the current size, then updates the
     * cart counter from the reply. The observer is local, so clearDisposable does not cancel this
     * request. Errors are only printed.
     */
    public void addItem(){

        DisposableSingleObserver disposable = new DisposableSingleObserver<CartRes>(){

            @Override
            public void onSuccess(@NonNull CartRes cartRes){
                Cart cart = cartRes.getRes();
                itemView.setItemsCount(cart.getCount());
            }

            @Override
            public void onError(@NonNull Throwable e){
                e.printStackTrace();
            }
        };


        String[] loginData = new String[4];
        loginData[0] = LoginKV.getKey(activity);
        loginData[1] = LoginKV.getPhone(activity);
        loginData[2] = LoginKV.getHash(activity);

        String hash = LoginKV.getHash(activity);
        String userId = LoginKV.getUserID(activity);
        String itemID = item.getId();
        String customAttr = OnlineShopUtil.getArticle(item, currentSize);
        String customAmount = "1";
        boolean hasMedical = true;

        App.getApi().addCartItem(loginData[0], loginData[1], loginData[2], userId, hash, itemID, customAttr, customAmount, hasMedical)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable);

    }

    /**
     * Disposes the load observer and clears the field, so that the next loadItem call can send a
     * new request.
     */
    public void clearDisposable(){
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * A cached item only redraws the view. A request that is in flight, or that finished without
     * producing an item, makes this call a no-op.
     */
    void loadItem(Item requested){
        if (item != null){
            initItem();
            return;
        }

        if (disposable != null) return;

        disposable = new DisposableSingleObserver<ItemRes>(){

            @Override
            public void onSuccess(ItemRes itemRes){
                // Only the first loaded item is used; it gets a placeholder image
                // when it has no image or does not match the requested article.
                for (Item loaded : itemRes.getRes()) {

                    if (loaded.getArt() != null && loaded.getImage() != null && loaded.getArt().equals(requested.getArt())) {
                        item = loaded;
                    } else {
                        loaded.setImage("https://images.shop.example/shop/items/nophoto.png");
                        item = loaded;
                    }

                    // Sizes are computed first because initItem passes them to initView.
                    setSizes(item);
                    initItem();
                    break;
                }
            }

            @Override
            public void onError(@NonNull Throwable e){
                e.printStackTrace();
            }
        };

        String[] loginData = new String[4];
        loginData[0] = LoginKV.getKey(activity);
        loginData[1] = LoginKV.getPhone(activity);
        loginData[2] = LoginKV.getHash(activity);

        String userId = LoginKV.getUserID(activity);

        App.getApi().loadShowcaseItemsByUniqIdExtended(loginData[0], loginData[1], loginData[2], userId, requested.getUniqId(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposable);
    }

    /**
     * Fetches the items of the given item's catalogue id and the thesaurus in parallel, then finds
     * the top-level category that has this id among its children. Both results are packed into a
     * Bundle and read back on the main thread. The activity's loading indicator covers the whole
     * call. This method reads only its parameter, never the item field.
     */
    public void loadItemWithCatalogHistory(Item item){

        String[] loginData = new String[4];
        loginData[0] = LoginKV.getKey(activity);
        loginData[1] = LoginKV.getPhone(activity);
        loginData[2] = LoginKV.getHash(activity);

        String userId = LoginKV.getUserID(activity);

        Single<ItemRes> loadItems = App.getApi().loadShowcaseItemsByCID(loginData[0], loginData[1], loginData[2], item.getCID(), userId);
        Single<Thesaurus> loadThesaurus = App.getApi().loadThesaurus(loginData[0], loginData[1], loginData[2]);


        Single<Pair<Bundle, ThesaurusList>> zippedResult = loadItems
                .zipWith(loadThesaurus,
                        (@NonNull ItemRes itemRes, @NonNull Thesaurus thesaurusRes) -> {
                            ThesaurusList thesaurusList = thesaurusRes.getRes();
                            List<Item> showCaseItems = itemRes.getRes();

                            ShopCat foundShopCat = null;
                            for (ShopCat shopCat : thesaurusList.getShopCat()) {
                                for (ShopCat childShopCat : shopCat.getChildren()) {
                                    // Every match overwrites the previous one, so the last parent
                                    // that contains the id wins. If none matches, the category
                                    // stays null.
                                    if (Objects.equals(childShopCat.getId(), item.getCID())) {
                                        foundShopCat = shopCat;
                                    }
                                }
                            }

                            Bundle bundle = new Bundle();

                            bundle.putSerializable("shopCat", foundShopCat);
                            bundle.putParcelableArrayList("showCaseItems", new ArrayList<>(showCaseItems));
                            return new Pair<>(bundle, thesaurusList);
                        });


        zippedResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Pair<Bundle, ThesaurusList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ((MainActivity) activity).startLoading();
                        ((MainActivity) activity).blockLoadingStateChanging = true;
                    }

                    @Override
                    public void onSuccess(Pair<Bundle, ThesaurusList> result) {
                        // Exceptions from the view are caught so that the loading flags below are
                        // always reset.
                        try {
                            itemView.showItemWithCatalogHistory(item,
                                    result.first.getParcelableArrayList("showCaseItems"),
                                    ((ShopCat) result.first.getSerializable("shopCat")),
                                    result.second);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ((MainActivity) activity).blockLoadingStateChanging = false;
                        ((MainActivity) activity).endLoading();
                    }
                });
    }

    /**
     * Stores the size, redraws the article line, and sends the view the total for that size's
     * article, which can be null when nothing matches. Failures, such as a call made before any
     * item has loaded, are logged instead of thrown.
     */
    public void setSize(Size size){

        currentSize = size.getSize();
        itemView.setArticle(getArticleForTop());
        try {
            Total total = getTotalByArt(item, OnlineShopUtil.getArticle(item, size.getSize()));
            itemView.updateItem(total, item.getDiscount());

        } catch (Exception e) {
            Log.e("updateItem", "Ошибка обновления item");
            e.printStackTrace();
        }

    }

    /**
     * The sheet's class name is used as the fragment tag. The activity must be a FragmentActivity.
     */
    public void showBottomDialogFragment(BottomSheetDialogFragment bottomSheetDialogFragment){
        if (activity != null) {
            bottomSheetDialogFragment.show((((FragmentActivity) activity).getSupportFragmentManager()), bottomSheetDialogFragment.getClass().getName());
        }
    }
}
