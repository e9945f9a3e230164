/*
 * Shows a two-column grid of the child categories passed in its arguments, and hands taps and
 * search submissions to SubcategoryPresenter, which pushes a showcase on top. When the arguments
 * carry SHOW_NEXT_SCREEN, ITEM and SHOWCASE_ITEMS, it forwards straight to the showcase of the
 * category matching the item. It then clears the flag so that a rebuilt view does not forward
 * again.
 */
package ru.jalnorix.MedSPDiscountApp.ui.subcategory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.utils.keyboard.KeyboardUtil;

public class SubcategoryFragment extends Fragment implements SubcategoryView {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).enableBackButton();
        //Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_subcategory, container, false);
        AppCompatEditText searchView = view.findViewById(R.id.searchView);


        //Receive parameters
        String labelPrevious = getArguments().getString("LABEL_PREVIOUS");
        // The current label is passed on as LABEL_PREVIOUS to every showcase opened from here.
        String labelCurrent = getArguments().getString("LABEL_CURRENT");
        List<ShopCat> categories = (ArrayList<ShopCat>) getArguments().getSerializable("CHILDREN");

        //Set labels
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setLabelOnlineShop(labelPrevious, labelCurrent);
        }

        //Presenter
        SubcategoryPresenter presenter = new SubcategoryPresenter(getActivity(), this);

        //RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.subcategoryRecycler);
        // GridLayoutManager is a LinearLayoutManager subtype; a span count of 2 lays the
        // categories out two per row.
        LinearLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        SubcategoryAdapter adapter = new SubcategoryAdapter(cat -> {
            //Open showcase with a selected subcategory
            presenter.openShowcase(cat, labelCurrent);
        }, categories);
        recyclerView.setAdapter(adapter);


        //Search view listener
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for any other action leaves it to the editor's default handling.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //Opens search results in showcase
                presenter.openSearchResults(v.getText().toString(), labelCurrent);
                //Sets default focus
                searchView.clearFocus();
                v.setText("");
                handled = true;
            }
            return handled;
        });

        searchView.setOnFocusChangeListener((v, hasFocus) -> {
            //Hide keyboard when focus is lost
            if (v.getId() == R.id.searchView && !hasFocus) {
                KeyboardUtil.hideKeyboard(requireActivity(), v);
            }
        });

        // Any failure in the forward step is printed, and the grid view is still returned.
        try {
            Bundle bundle = getArguments();
            if(bundle != null) {
                boolean navigateTonext = bundle.getBoolean("SHOW_NEXT_SCREEN", false);
                Item itemFromPush = bundle.getParcelable("ITEM");
                ArrayList<Item> items = bundle.getParcelableArrayList("SHOWCASE_ITEMS");

                if (navigateTonext && itemFromPush != null && items != null) {
                    for (ShopCat cat : categories) {
                        // Objects.equals tolerates a null id or CID. For example, an item with CID
                        // "7" opens the category whose id is "7".
                        if (Objects.equals(cat.getId(), itemFromPush.getCID())) {
                            // Writes into the fragment's own arguments bundle, so when this view
                            // is created again, such as on return from the showcase, the forward
                            // does not repeat.
                            bundle.putBoolean("SHOW_NEXT_SCREEN", false);
                            presenter.openShowcase(cat, items, labelCurrent, itemFromPush);
                        }
                    }
                }
            }
        } catch (Exception ex) { ex.printStackTrace(); }

        return view;
    }
}
