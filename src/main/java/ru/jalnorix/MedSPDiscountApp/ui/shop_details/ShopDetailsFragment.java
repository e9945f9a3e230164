/*
 * Shows one shop's details from a Magazine passed in the fragment arguments: subway, address,
 * phone and hours go into text views, and a marker goes on a MapView at the shop's coordinates.
 * onCreateView reads the shop and fills the text. onViewCreated then sets up the map and relies on
 * that field already being set. The fragment forwards its create, resume, pause and destroy-view
 * calls to the MapView, and releases the presenter's subscription when its view goes away.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Magazine;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ShopDetailsFragment extends Fragment implements ShopDetailsView {

    private ShopDetailsPresenter shopDetailsPresenter;

    /**
     * Argument key for the Serializable Magazine; ShopInRegionsPresenter.openShopDetails stores
     * the shop under it.
     */
    public static final String SHOP = "SHOP";

    Magazine shop;

    /**
     * Set in onViewCreated and nulled in onDestroyView, so the null checks in onResume and onPause
     * skip the map while no view exists.
     */
    private MapView mapView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopDetailsPresenter = new ShopDetailsPresenter(getActivity(), this);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity)requireActivity()).enableBackButton();

        View view = inflater.inflate(R.layout.fragment_shop_details, container, false);
        // Needs arguments holding a Magazine under SHOP; the map callback in onViewCreated reads
        // this same field later.
        shop = (Magazine) getArguments().getSerializable(SHOP);

        if(getActivity() !=null)((MainActivity)getActivity()).setLabelOnlineShop(getString(R.string.back).toLowerCase(),shop.getTitle());

        ImageView stationIcon = view.findViewById(R.id.shopDetailsStationIcon);
        TextView stationText = view.findViewById(R.id.shopDetailsStationText);
        TextView addressText = view.findViewById(R.id.shopDetailsAddressText);
        TextView phoneText = view.findViewById(R.id.shopDetailsPhoneText);
        TextView timeText = view.findViewById(R.id.shopDetailsTimeText);

        // A null or empty subway hides both the icon and its label, so that row takes no space.
        if (!TextUtils.isEmpty(shop.getSubway())) {
            stationIcon.setVisibility(View.VISIBLE);
            stationText.setVisibility(View.VISIBLE);
            stationText.setText(shop.getSubway());
        } else {
            stationIcon.setVisibility(View.GONE);
            stationText.setVisibility(View.GONE);
        }

        addressText.setText(shop.getAddr());
        phoneText.setText(shop.getPhones());
        timeText.setText(shop.getTime());

        return view;
    }

    @Override
    public void onDestroyView() {
        shopDetailsPresenter.clearDisposable();
        if (mapView != null) {
            mapView.onDestroy();
            // Nulling it keeps onResume and onPause from calling a destroyed map if the fragment
            // outlives its view.
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.mapView);
        // MapView needs its lifecycle calls passed on from the fragment. onCreate here and
        // onResume from the fragment's onResume let the map draw.
        mapView.onCreate(savedInstanceState);

        mapView.getMapAsync(map -> {
            // Index 0 is used as latitude and index 1 as longitude; the camera then jumps,
            // unanimated, to zoom 15 centred on the marker.
            LatLng shopLatLng = new LatLng(shop.getCoord()[0], shop.getCoord()[1]);
            map.addMarker(new MarkerOptions().position(shopLatLng));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, 15.0f));
        });
    }
}
