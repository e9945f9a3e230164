/*
 * Holds references to the views of the fragment_showcase layout: a TextView, a RecyclerView, and a
 * progress view wrapped in an OnlineShopProgressBarBinding. inflate creates the tree and passes it
 * to bind. bind checks foundNothing, showcaseProgressBar and showcaseRecycler in order, builds the
 * nested binding, and constructs the instance. It throws, naming the first absent id.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentShowcaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned from the foundNothing lookup, so the view with that id must be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView foundNothing;

    /**
     * Nested binding made from the view with id showcaseProgressBar, not the raw view.
     */
    @NonNull
    public final OnlineShopProgressBarBinding showcaseProgressBar;

    @NonNull
    public final RecyclerView showcaseRecycler;

    private FragmentShowcaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView foundNothing,
            @NonNull OnlineShopProgressBarBinding showcaseProgressBar,
            @NonNull RecyclerView showcaseRecycler) {
        this.rootView = rootView;
        this.foundNothing = foundNothing;
        this.showcaseProgressBar = showcaseProgressBar;
        this.showcaseRecycler = showcaseRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only provides layout params; attaching below requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_showcase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShowcaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.foundNothing;
            TextView foundNothing = ViewBindings.findChildViewById(rootView, id);
            if (foundNothing == null) {
                break missingId;
            }

            id = R.id.showcaseProgressBar;
            // Plain View here because it is only used to build the nested binding.
            View showcaseProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (showcaseProgressBar == null) {
                break missingId;
            }
            // Created before showcaseRecycler is checked, so it is built even on the path that
            // ends in an exception.
            OnlineShopProgressBarBinding binding_showcaseProgressBar = OnlineShopProgressBarBinding.bind(showcaseProgressBar);

            id = R.id.showcaseRecycler;
            RecyclerView showcaseRecycler = ViewBindings.findChildViewById(rootView, id);
            if (showcaseRecycler == null) {
                break missingId;
            }

            return new FragmentShowcaseBinding((ConstraintLayout) rootView, foundNothing,
                    binding_showcaseProgressBar, showcaseRecycler);
        }
        // Example: with foundNothing present but showcaseProgressBar absent, id is
        // R.id.showcaseProgressBar when the block is left, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
