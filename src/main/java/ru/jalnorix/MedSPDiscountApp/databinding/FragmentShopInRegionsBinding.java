/*
 * Holds references to the views of the fragment_shop_in_regions layout: a main ConstraintLayout, a
 * RecyclerView, and a progress view wrapped in its own OnlineShopProgressBarBinding. inflate
 * creates the tree and passes it to bind. bind checks the three ids in order, builds the nested
 * binding, and constructs the instance. It throws, naming the first id it could not find.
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

public final class FragmentShopInRegionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout shopsMainView;

    /**
     * Holds a nested binding rather than a view: the view found under shopsProgressBar is passed
     * to OnlineShopProgressBarBinding.bind, and the resulting binding is stored here.
     */
    @NonNull
    public final OnlineShopProgressBarBinding shopsProgressBar;

    @NonNull
    public final RecyclerView shopsRecycler;

    private FragmentShopInRegionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout shopsMainView,
            @NonNull OnlineShopProgressBarBinding shopsProgressBar,
            @NonNull RecyclerView shopsRecycler) {
        this.rootView = rootView;
        this.shopsMainView = shopsMainView;
        this.shopsProgressBar = shopsProgressBar;
        this.shopsRecycler = shopsRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopInRegionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopInRegionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done separately below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_shop_in_regions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopInRegionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.shopsMainView;
            ConstraintLayout shopsMainView = ViewBindings.findChildViewById(rootView, id);
            if (shopsMainView == null) {
                break missingId;
            }

            id = R.id.shopsProgressBar;
            // Typed as a plain View because only the nested binding built from it is kept.
            View shopsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (shopsProgressBar == null) {
                break missingId;
            }
            // Runs before shopsRecycler is checked, so the nested binding is created even when
            // bind later throws for an absent recycler.
            OnlineShopProgressBarBinding binding_shopsProgressBar = OnlineShopProgressBarBinding.bind(shopsProgressBar);

            id = R.id.shopsRecycler;
            RecyclerView shopsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (shopsRecycler == null) {
                break missingId;
            }

            return new FragmentShopInRegionsBinding((ConstraintLayout) rootView, shopsMainView,
                    binding_shopsProgressBar, shopsRecycler);
        }
        // id holds the last id assigned; with no shopsRecycler in the layout, the message names
        // shopsRecycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
