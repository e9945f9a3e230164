/*
 * Lists the shops of the city named in the CITY argument. While the presenter loads, a progress
 * bar is shown. The presenter then calls setShops, which fills the adapter and swaps the progress
 * bar for the list. Tapping a row asks the presenter to open that shop's details.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_in_region;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Magazine;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ShopInRegionsFragment extends Fragment implements ShopInRegionsView {

    private ShopInRegionsAdapter adapter;
    private ShopInRegionsPresenter shopInRegionsPresenter;
    private ProgressBar progressBar;
    private View mainView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopInRegionsPresenter = new ShopInRegionsPresenter(getActivity(), this);
        // Starts the load early; the later call in onCreateView returns at once while this
        // subscription is held. A reload happens only after onDestroyView has cleared it.
        shopInRegionsPresenter.loadShops(getArguments().getString("CITY"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity)requireActivity()).enableBackButton();
        View view = inflater.inflate(R.layout.fragment_shop_in_regions, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.shopsRecycler);

        progressBar = view.findViewById(R.id.shopsProgressBar);
        mainView = view.findViewById(R.id.shopsMainView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(
                adapter = new ShopInRegionsAdapter(magazine -> shopInRegionsPresenter.openShopDetails(magazine))
        );

        if(getActivity() !=null)((MainActivity)getActivity()).setLabelOnlineShop(getString(R.string.back).toLowerCase(),getArguments().getString("CITY"));

        progressBar.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.GONE);

        shopInRegionsPresenter.loadShops(getArguments().getString("CITY"));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing drops a pending load so it cannot call setShops after the view is gone, and
        // lets the next onCreateView load again.
        shopInRegionsPresenter.clearDisposable();
        super.onDestroyView();
    }

    @Override
    public void setShops(List<Magazine> list) {
        adapter.updateShops(list);

        progressBar.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);

    }

}
