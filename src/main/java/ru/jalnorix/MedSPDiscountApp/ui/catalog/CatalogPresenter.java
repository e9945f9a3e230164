/*
 * Loads the shop catalog through the API and turns user choices into screen changes. Requests run
 * on the io scheduler and report on the main thread to a DisposableSingleObserver kept in one
 * field, which the fragment disposes when its view goes. A successful load is cached so later
 * loadCatalog calls answer without a request. Navigation builds argument Bundles and pushes
 * SubcategoryFragment or ShowcaseFragment through MainActivity, so the activity must be a
 * MainActivity and the view a CatalogFragment.
 */
package ru.jalnorix.MedSPDiscountApp.ui.catalog;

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
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.Thesaurus;
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.OnlineShopKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.showcase.ShowcaseFragment;
import ru.jalnorix.MedSPDiscountApp.ui.subcategory.SubcategoryFragment;

public class CatalogPresenter {

  private CatalogView catalogView;
  private Activity activity;
  /**
   * Observer of the latest request; while it is set, loadCatalog makes no new request.
   */
  private DisposableSingleObserver disposable;
  /**
   * Catalog from the last successful response, reused by loadCatalog.
   */
  private ThesaurusList thesaurusList;

  CatalogPresenter(Activity activity, CatalogView catalogView) {
    this.activity = activity;
    this.catalogView = catalogView;
  }

  private void setCatalogItems(List<ShopCat> response) {
    catalogView.setCatalogItems(response);
  }

  public void clearDisposable() {
    if (disposable != null) {
      disposable.dispose();
      disposable = null;
    }
  }

  void loadCatalog() {
    // A cached catalog is shown directly, with a null category list shown as empty.
    if (thesaurusList != null) {
      setCatalogItems(
          thesaurusList.getShopCat() != null ? thesaurusList.getShopCat() : new ArrayList<>());
      return;
    }
    // Skips the request while the observer field is set, for example while an earlier load is
    // still running.
    if (disposable != null) return;

    disposable =
        new DisposableSingleObserver<Thesaurus>() {
          @Override
          public void onError(@NonNull Throwable e) {
            e.printStackTrace();
            // A failed load still passes an empty list so the fragment hides its progress bar.
            setCatalogItems(new ArrayList<>());
          }

          @Override
          public void onSuccess(@NonNull Thesaurus response) {
            thesaurusList = response.getRes();
            List<ShopCat> shopCats = new ArrayList<>();
            if (thesaurusList != null) {
              // Saves the config's only-in-stock flag through OnlineShopKV; getConfig must not be
              // null here.
              OnlineShopKV.setOnlyInStock(activity, thesaurusList.getConfig().isOnlyInStock());
              shopCats = thesaurusList.getShopCat() != null ? thesaurusList.getShopCat() : new ArrayList<>();
            }
            setCatalogItems(shopCats);
          }
        };

    // Credentials saved by LoginKV are sent with each catalog request.
    String key = LoginKV.getKey(activity);
    String phone = LoginKV.getPhone(activity);
    String hash = LoginKV.getHash(activity);

    App.getApi().loadThesaurus(key, phone, hash)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(disposable);
  }

  /**
   * Unlike loadCatalog, this always makes a request, ignores the cache and replaces the observer
   * field.
   */
  void openCategoryByLink(String reference) {
    disposable =
        new DisposableSingleObserver<Thesaurus>() {
          @Override
          public void onError(@NonNull Throwable e) {
            e.printStackTrace();
            setCatalogItems(new ArrayList<>());
          }

          @Override
          public void onSuccess(@NonNull Thesaurus response) {
            thesaurusList = response.getRes();
            if (thesaurusList != null) {
              // Picks the first top-level category whose link contains the reference as a
              // substring, e.g. reference "shoes" matches link "/cat/shoes/"; child categories are
              // not searched.
              for (ShopCat shopCat : thesaurusList.getShopCat()) {
                if(shopCat.getLink().contains(reference)) {
                  openSubcategory(shopCat);
                  return;
                }
              }
              // Without a match the whole catalog is shown instead.
              setCatalogItems(thesaurusList.getShopCat());
            } else {
              setCatalogItems(new ArrayList<>());
            }
          }
        };

    String key = LoginKV.getKey(activity);
    String phone = LoginKV.getPhone(activity);
    String hash = LoginKV.getHash(activity);

    App.getApi().loadThesaurus(key, phone, hash)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(disposable);
  }

  void openSubcategory(ShopCat shopCat) {
    Bundle args = new Bundle();
    // The cast requires getChildren to return an ArrayList, since the Bundle stores it as a
    // Serializable.
    args.putSerializable(CatalogFragment.CHILDREN, (ArrayList<ShopCat>) shopCat.getChildren());
    // The catalog title becomes the back label and the category name the title of the new screen.
    args.putString(CatalogFragment.LABEL_PREVIOUS, ((CatalogFragment) catalogView).getString(R.string.bottom_menu_catalog));
    args.putString(CatalogFragment.LABEL_CURRENT, shopCat.getName());
    Fragment fr = new SubcategoryFragment();
    fr.setArguments(args);

    ((MainActivity) activity).addFragmentOnTop(fr);
  }

  void openSubcategoryWithShowcase(ShopCat shopCat, ArrayList<Item> items, Item item) {
    Bundle args = new Bundle();
    args.putSerializable(CatalogFragment.CHILDREN, (ArrayList<ShopCat>) shopCat.getChildren());
    args.putString(CatalogFragment.LABEL_PREVIOUS, ((CatalogFragment) catalogView).getString(R.string.bottom_menu_catalog));
    args.putString(CatalogFragment.LABEL_CURRENT, shopCat.getName());
    // Same as openSubcategory, plus the showcase items and item, with SHOW_NEXT_SCREEN set to true
    // under the keys this fragment also reads.
    args.putParcelableArrayList(CatalogFragment.SHOWCASE_ITEMS, items);
    args.putParcelable("ITEM", item);
    args.putBoolean(CatalogFragment.SHOW_NEXT_SCREEN, true);
    Fragment fr = new SubcategoryFragment();
    fr.setArguments(args);

    ((MainActivity) activity).addFragmentOnTop(fr);
  }

  void openSearchResults(String query) {
    Bundle args = new Bundle();
    // The raw search text goes to ShowcaseFragment, titled with the search-result string.
    args.putString(CatalogFragment.QUERY, query);
    args.putString(CatalogFragment.LABEL_PREVIOUS, ((CatalogFragment) catalogView).getString(R.string.bottom_menu_catalog));
    args.putString(CatalogFragment.LABEL_CURRENT, ((CatalogFragment) catalogView).getString(R.string.search_result));
    Fragment fr = new ShowcaseFragment();
    fr.setArguments(args);

    ((MainActivity) activity).addFragmentOnTop(fr);
  }
}
