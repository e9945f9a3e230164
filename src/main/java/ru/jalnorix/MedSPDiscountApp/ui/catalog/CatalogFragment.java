/*
 * Hosts the top-level catalog screen: a two-column grid of categories and a search box, with a
 * progress bar shown until the list arrives. Loading and navigation go to CatalogPresenter, which
 * calls back through setCatalogItems. Arguments can ask it to jump straight to a category by link,
 * or to reopen a subcategory with showcase items. It clears SHOW_NEXT_SCREEN after acting so that
 * a rebuilt view does not jump again.
 */
package ru.jalnorix.MedSPDiscountApp.ui.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.ThesaurusList;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.utils.keyboard.KeyboardUtil;

public class CatalogFragment extends Fragment implements CatalogView {

  public static final String SHOP_CAT = "SHOP_CAT";
  public static final String CHILDREN = "CHILDREN";
  public static final String CAT_LINK = "CAT_LINK";
  public static final String LABEL_PREVIOUS = "LABEL_PREVIOUS";
  public static final String LABEL_CURRENT = "LABEL_CURRENT";
  public static final String SHOW_NEXT_SCREEN = "SHOW_NEXT_SCREEN";
  public static final String SHOWCASE_ITEMS = "SHOWCASE_ITEMS";
  public static final String QUERY = "QUERY";
  public static final String ID = "ID";
  public static final String THESAURUS_LIST = "THESAURUS_LIST";

  private CatalogAdapter adapter;
  private CatalogPresenter catalogPresenter;
  private AppCompatEditText searchView;
  private ProgressBar progressBar;
  private View mainView;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created once per fragment instance, so the presenter and any catalog it has cached survive
    // view recreation.
    catalogPresenter = new CatalogPresenter(getActivity(), this);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ((MainActivity) requireActivity()).disableBackButton();
    View view = inflater.inflate(R.layout.fragment_catalog, container, false);
    RecyclerView recyclerView = view.findViewById(R.id.catalogRecycler);
    searchView = view.findViewById(R.id.searchView);
    progressBar = view.findViewById(R.id.catalogProgressBar);
    mainView = view.findViewById(R.id.catalogMainView);

    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    recyclerView.setAdapter(
        adapter =
            new CatalogAdapter(
                shopCat -> {
                  // A tapped category opens its subcategory screen.
                  catalogPresenter.openSubcategory(shopCat);
                }));
    searchView.setOnEditorActionListener(
        (v, actionId, event) -> {
          // Only the keyboard's search action starts a search; returning false leaves other
          // actions to the default handling.
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            catalogPresenter.openSearchResults(v.getText().toString());
            // Dropping focus fires the focus listener below, which hides the keyboard.
            searchView.clearFocus();
            v.setText("");
            return true;
          }
          return false;
        });
    searchView.setOnFocusChangeListener(
        (v, hasFocus) -> {
          if (v.getId() == R.id.searchView && !hasFocus) {
            KeyboardUtil.hideKeyboard(requireActivity(), v);
          }
        });

    if (getActivity() != null) {
      ((MainActivity) getActivity()).setLabelOnlineShop("", getString(R.string.bottom_menu_catalog));
    }

    // The grid stays hidden behind the progress bar until setCatalogItems reveals it.
    progressBar.setVisibility(View.VISIBLE);
    mainView.setVisibility(View.GONE);
    try {
      Bundle args = getArguments();
      if (args != null) {
        // Link jump: the presenter fetches the catalog and opens the first category whose link
        // contains the reference.
        if (args.getSerializable(CAT_LINK) != null && args.getBoolean(SHOW_NEXT_SCREEN)) {
          String reference = (String) args.getSerializable(CAT_LINK);
          // Reset first, so coming back to this fragment shows the plain catalog instead of
          // repeating the jump.
          args.putBoolean(SHOW_NEXT_SCREEN, false);
          catalogPresenter.openCategoryByLink(reference);
          return view;
        } else {
          boolean showScreen = args.getBoolean(SHOW_NEXT_SCREEN, false);
          ShopCat shopCat = (ShopCat) args.getSerializable(SHOP_CAT);
          ArrayList<Item> items = args.getParcelableArrayList(SHOWCASE_ITEMS);
          Item item = args.getParcelable("ITEM");
          Gson gson = new Gson();

          // If this argument is absent or cannot be parsed into a list, the exception is caught
          // below and the catalog is loaded from the network instead.
          ThesaurusList thesaurusList =
              gson.fromJson(args.getString(THESAURUS_LIST, ""), ThesaurusList.class);
          setCatalogItems(thesaurusList.getShopCat());
          // Reopening a subcategory with its showcase needs the category, the items and the flag
          // together; the single ITEM may be null.
          if (shopCat != null && items != null && showScreen) {
            args.putBoolean(SHOW_NEXT_SCREEN, false);
            catalogPresenter.openSubcategoryWithShowcase(shopCat, items, item);
            return view;
          }
        }
      }
      // Reached when there are no arguments or they asked for no jump; loadCatalog serves the
      // presenter's cached list if it has one.
      catalogPresenter.loadCatalog();
    } catch (Exception ex) {
      ex.printStackTrace();
      catalogPresenter.loadCatalog();
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    // Disposes the pending request first so its callbacks do not touch views that are being
    // destroyed.
    catalogPresenter.clearDisposable();
    super.onDestroyView();
  }

  @Override
  public void setCatalogItems(List<ShopCat> shopCatList) {
    // Called by both the presenter and onCreateView; an empty list still hides the progress bar.
    adapter.setCatalogItems(shopCatList);
    progressBar.setVisibility(View.GONE);
    mainView.setVisibility(View.VISIBLE);
  }
}
