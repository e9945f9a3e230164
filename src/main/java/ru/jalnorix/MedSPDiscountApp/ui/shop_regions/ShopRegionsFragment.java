/*
 * Shows a list of shop cities: a presenter is created with this fragment as its view, fetches shop
 * data, and hands back city names through setCities. A progress bar stays up until that callback
 * swaps it for the list. A tapped city is forwarded to the presenter, which opens the next screen.
 * The presenter's request is released in onDestroyView, so a recreated view starts a fresh load.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_regions;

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
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ShopRegionsFragment extends Fragment implements ShopRegionsView
{
    /**
     * Argument key under which the presenter passes the chosen city name to the next fragment.
     */
    public static final String CITY = "CITY";
    private ShopRegionsPresenter shopRegionsPresenter;

    private ShopRegionsAdapter adapter;

    private View mainView;
    private ProgressBar progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        shopRegionsPresenter = new ShopRegionsPresenter(getActivity(), this);
        shopRegionsPresenter.loadShops();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ((MainActivity) requireActivity()).enableBackButton();

        View v = inflater.inflate(R.layout.fragment_shop_regions, container, false);

        RecyclerView citiesRecycler = v.findViewById(R.id.citiesRecycler);

        progressBar = v.findViewById(R.id.citiesProgressBar);
        mainView = v.findViewById(R.id.citiesMainView);

        citiesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopRegionsAdapter(s -> shopRegionsPresenter.openCityShops(s));
        citiesRecycler.setAdapter(adapter);

        if (getActivity() != null)
            ((MainActivity) getActivity()).setLabelOnlineShop(getString(R.string.back_text), getString(R.string.shop_cities));

        progressBar.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.GONE);

        // Does nothing while the presenter still holds an observer from an earlier call, such as
        // the one in onCreate; once onDestroyView has released it, this starts a new request.
        shopRegionsPresenter.loadShops();


        return v;

    }

    @Override
    public void onDestroyView()
    {
        shopRegionsPresenter.clearDisposable();
        super.onDestroyView();
    }

    @Override
    public void setCities(List<String> cities)
    {
        adapter.setCities(cities);
        progressBar.setVisibility(View.GONE);
        mainView.setVisibility(View.VISIBLE);
    }
}
