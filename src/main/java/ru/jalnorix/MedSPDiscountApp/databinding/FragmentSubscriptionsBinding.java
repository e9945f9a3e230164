/*
 * Holds references to the views of the fragment_subscriptions layout, whose root is a FrameLayout.
 * The children are a TextView, a RecyclerView, and a progress view wrapped in an
 * OnlineShopProgressBarBinding. inflate creates the tree and passes it to bind. bind checks the
 * three ids in order, builds the nested binding, and constructs the instance. It throws on the
 * first absent id.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentSubscriptionsBinding implements ViewBinding {
    /**
     * FrameLayout rather than ConstraintLayout, so getRoot returns a FrameLayout and bind casts
     * the root to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView noSubscriptions;

    /**
     * Nested binding built from the view with id progressBar rather than the view itself.
     */
    @NonNull
    public final OnlineShopProgressBarBinding progressBar;

    @NonNull
    public final RecyclerView subsRecyclerView;

    private FragmentSubscriptionsBinding(@NonNull FrameLayout rootView,
            @NonNull TextView noSubscriptions, @NonNull OnlineShopProgressBarBinding progressBar,
            @NonNull RecyclerView subsRecyclerView) {
        this.rootView = rootView;
        this.noSubscriptions = noSubscriptions;
        this.progressBar = progressBar;
        this.subsRecyclerView = subsRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; attaching happens afterwards and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id constant is no_subscriptions while the field is noSubscriptions; the lookup
            // follows the layout id, not the field name.
            id = R.id.no_subscriptions;
            TextView noSubscriptions = ViewBindings.findChildViewById(rootView, id);
            if (noSubscriptions == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Built before subsRecyclerView is checked, so it exists even if bind then throws.
            OnlineShopProgressBarBinding binding_progressBar = OnlineShopProgressBarBinding.bind(progressBar);

            id = R.id.subsRecyclerView;
            RecyclerView subsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (subsRecyclerView == null) {
                break missingId;
            }

            return new FragmentSubscriptionsBinding((FrameLayout) rootView, noSubscriptions,
                    binding_progressBar, subsRecyclerView);
        }
        // Example: without subsRecyclerView, the first two checks pass, id is left as
        // R.id.subsRecyclerView, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
