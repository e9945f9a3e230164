/*
 * Shows the shops already loaded into the main activity in a single-column list, and places a
 * bottom panel fragment into R.id.bottom_fragment at creation. No request is made here; the data
 * comes from the activity's all4App result.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shops;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Shop;
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseFragment;
import ru.jalnorix.MedSPDiscountApp.ui.base.BottomShopFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ShopsFragment extends BaseFragment{

    private MainActivity mainActivity;
    private RecyclerView shopsList;


    private void displayShops(ArrayList<Shop> dataList) {

        ShopsAdapter listAdapter = new ShopsAdapter(mainActivity, dataList);
        // A grid with a span count of 1 gives a single column.
        shopsList.setLayoutManager(new GridLayoutManager(mainActivity, 1));
        shopsList.setNestedScrollingEnabled(false);
        shopsList.setAdapter(listAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached because onCreateView and displayShops use it; it is null if the fragment is not
        // attached.
        mainActivity = (MainActivity) getActivity();

        Fragment bottomShopFragment = new BottomShopFragment();
        replaceFragment(R.id.bottom_fragment, bottomShopFragment);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).enableBackButton();
        View v = inflater.inflate(R.layout.fragment_shops, container, false);
        shopsList = v.findViewById(R.id.shops_list);

        // Each level is checked for null, and an empty shop list is skipped, which leaves the list
        // with no adapter.
        if (mainActivity != null)
            if (mainActivity.all4App != null)
                if(mainActivity.all4App.getRes()!=null) {
                    ArrayList<Shop> shops = mainActivity.all4App.getRes().getShops();
                    if (!shops.isEmpty()) {
                        displayShops(shops);
                    }
                }

        return v;
    }
}
