/*
 * Holds references to the views of the fragment_shops layout: a FrameLayout, a RecyclerView, and
 * the root ConstraintLayout. The root is exposed twice, as rootView through getRoot and as the
 * public field view. inflate builds the tree and passes it to bind. bind looks up only the two
 * children and reuses the root for view.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentShopsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomFragment;

    @NonNull
    public final RecyclerView shopsList;

    /**
     * Same object as rootView; bind fills it from the root instead of searching by id, so it has
     * no failure check.
     */
    @NonNull
    public final ConstraintLayout view;

    private FragmentShopsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bottomFragment, @NonNull RecyclerView shopsList,
            @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.bottomFragment = bottomFragment;
        this.shopsList = shopsList;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.fragment_shops, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups use the underscore ids bottom_fragment and shops_list while the fields
            // are camelCase; renaming an id in the layout means changing the matching constant
            // here.
            id = R.id.bottom_fragment;
            FrameLayout bottomFragment = ViewBindings.findChildViewById(rootView, id);
            if (bottomFragment == null) {
                break missingId;
            }

            id = R.id.shops_list;
            RecyclerView shopsList = ViewBindings.findChildViewById(rootView, id);
            if (shopsList == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, before the
            // constructor call repeats the same cast.
            ConstraintLayout view = (ConstraintLayout) rootView;

            return new FragmentShopsBinding((ConstraintLayout) rootView, bottomFragment, shopsList,
                    view);
        }
        // Only bottom_fragment or shops_list can appear in this message, since they are the only
        // lookups that break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
