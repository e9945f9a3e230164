/*
 * Holds references to the views of the fragment_subcategory layout: an AppCompatEditText and a
 * RecyclerView under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * finds both children, casts the root and constructs the instance. If either child is absent, bind
 * throws, naming its id.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentSubcategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Despite its name, this field holds an AppCompatEditText; the view with id searchView must be
     * of that type or a subclass, or the lookup throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText searchView;

    @NonNull
    public final RecyclerView subcategoryRecycler;

    private FragmentSubcategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText searchView, @NonNull RecyclerView subcategoryRecycler) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.subcategoryRecycler = subcategoryRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.fragment_subcategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubcategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.searchView;
            // Returns null when no descendant carries the id, which sends control to the error
            // path.
            AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.subcategoryRecycler;
            RecyclerView subcategoryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (subcategoryRecycler == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast runs only after both children were
            // found.
            return new FragmentSubcategoryBinding((ConstraintLayout) rootView, searchView,
                    subcategoryRecycler);
        }
        // Only searchView or subcategoryRecycler can be named here; with both absent, searchView
        // is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
