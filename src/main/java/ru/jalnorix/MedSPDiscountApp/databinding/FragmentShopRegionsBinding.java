/*
 * Holds references to the views of the fragment_shop_regions layout: a main ConstraintLayout, a
 * RecyclerView, and a progress view wrapped in an OnlineShopProgressBarBinding. inflate creates
 * the tree from the layout and passes it to bind. bind checks citiesMainView, citiesProgressBar
 * and citiesRecycler in that order before constructing the instance. The first id not found is
 * reported in the exception.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentShopRegionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout citiesMainView;

    /**
     * Nested binding built by passing the view with id citiesProgressBar to
     * OnlineShopProgressBarBinding.bind; its inner views are reached through this object.
     */
    @NonNull
    public final OnlineShopProgressBarBinding citiesProgressBar;

    @NonNull
    public final RecyclerView citiesRecycler;

    private FragmentShopRegionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout citiesMainView,
            @NonNull OnlineShopProgressBarBinding citiesProgressBar,
            @NonNull RecyclerView citiesRecycler) {
        this.rootView = rootView;
        this.citiesMainView = citiesMainView;
        this.citiesProgressBar = citiesProgressBar;
        this.citiesRecycler = citiesRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopRegionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopRegionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent generate the root's layout
        // params; attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_shop_regions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopRegionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.citiesMainView;
            ConstraintLayout citiesMainView = ViewBindings.findChildViewById(rootView, id);
            if (citiesMainView == null) {
                break missingId;
            }

            id = R.id.citiesProgressBar;
            // Kept as a plain View only long enough to build the nested binding from it.
            View citiesProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (citiesProgressBar == null) {
                break missingId;
            }
            // Built before citiesRecycler is looked up, so it exists even when bind throws
            // afterwards.
            OnlineShopProgressBarBinding binding_citiesProgressBar = OnlineShopProgressBarBinding.bind(citiesProgressBar);

            id = R.id.citiesRecycler;
            RecyclerView citiesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (citiesRecycler == null) {
                break missingId;
            }

            return new FragmentShopRegionsBinding((ConstraintLayout) rootView, citiesMainView,
                    binding_citiesProgressBar, citiesRecycler);
        }
        // Example: a layout lacking citiesMainView fails on the first check, so id is still
        // R.id.citiesMainView and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
