/*
 * Builds an argument bundle for a new ShowcaseFragment and pushes it on top through MainActivity.
 * The activity must be a MainActivity and the view a SubcategoryFragment, since both are cast. The
 * three entry points differ only in which keys they set.
 */
package ru.jalnorix.MedSPDiscountApp.ui.subcategory;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.showcase.ShowcaseFragment;

public class SubcategoryPresenter {
    //View
    private SubcategoryView subcategoryView;
    //Data
    private Activity activity;

    SubcategoryPresenter(Activity activity, SubcategoryView subcategoryView) {
        this.activity = activity;
        this.subcategoryView = subcategoryView;
    }

    //Open search results page
    void openSearchResults(String search, String labelPrevious) {
        // Sends QUERY instead of ID, and the current label comes from the search_result string
        // resource rather than from a category name.
        Bundle bundle = new Bundle();
        bundle.putString("QUERY", search);
        bundle.putString("LABEL_PREVIOUS", labelPrevious);
        bundle.putString("LABEL_CURRENT", ((SubcategoryFragment) subcategoryView).getString(R.string.search_result));
        Fragment fragment = new ShowcaseFragment();
        fragment.setArguments(bundle);
        ((MainActivity) activity).addFragmentOnTop(fragment);
    }

    //Open last child category / showcase
    public void openShowcase(ShopCat shopCat, String labelPrevious) {
        // labelPrevious is the caller's current label, so the showcase shows it as the screen it
        // came from.
        Bundle bundle = new Bundle();
        bundle.putString("ID", shopCat.getId());
        bundle.putString("LABEL_PREVIOUS", labelPrevious);
        bundle.putString("LABEL_CURRENT", shopCat.getName());
        Fragment fragment = new ShowcaseFragment();
        fragment.setArguments(bundle);
        ((MainActivity) activity).addFragmentOnTop(fragment);
    }

    public void openShowcase(ShopCat shopCat, ArrayList<Item> items, String labelPrevious, Item item) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", shopCat.getId());
        bundle.putString("LABEL_PREVIOUS", labelPrevious);
        bundle.putString("LABEL_CURRENT", shopCat.getName());
        bundle.putParcelableArrayList("SHOWCASE_ITEMS", items);
        bundle.putParcelable("ITEM", item);
        // Unlike the two-argument overload, this passes the item list, the target item and
        // SHOW_NEXT_SCREEN set to true on to the showcase.
        bundle.putBoolean("SHOW_NEXT_SCREEN", true);
        Fragment fragment = new ShowcaseFragment();
        fragment.setArguments(bundle);
        ((MainActivity) activity).addFragmentOnTop(fragment);
    }
}
