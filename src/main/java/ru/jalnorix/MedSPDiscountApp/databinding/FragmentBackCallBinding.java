/*
 * Binds the back-call status layout, rooted in a CoordinatorLayout, to six typed children: a
 * CardView, two ConstraintLayout Guidelines, an ImageView, a TextView and a plain View. Inflate
 * builds the tree, and bind confirms every id before the private constructor stores the
 * references.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * <p>A view binding for the resource {@code layout/fragment_back_call.xml}. It provides a direct reference to each
 * view object with an identifier, as well as a static method for inflating the layout.</p>
 */
public final class FragmentBackCallBinding implements ViewBinding {
    /**
     * Never null once constructed; getRoot returns this same instance on every call.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The card view
     * <p>id: @+id/card_view</p>
     */
    @NonNull
    public final CardView cardView;

    /**
     * The guideline
     * <p>id: @+id/guideline_left</p>
     */
    @NonNull
    public final Guideline guidelineLeft;

    /**
     * The guideline
     * <p>id: @+id/guideline_right</p>
     */
    @NonNull
    public final Guideline guidelineRight;

    /**
     * The image view
     * <p>id: @+id/imageView</p>
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The text view
     * <p>id: @+id/tv_back_call_status</p>
     */
    @NonNull
    public final TextView tvBackCallStatus;

    /**
     * The view
     * <p>id: @+id/view2</p>
     */
    @NonNull
    public final View view2;

    private FragmentBackCallBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardView,
        @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
        @NonNull ImageView imageView, @NonNull TextView tvBackCallStatus, @NonNull View view2) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageView = imageView;
        this.tvBackCallStatus = tvBackCallStatus;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False means the inflater returns the layout's own root, which bind needs for its
        // CoordinatorLayout cast.
        View root = inflater.inflate(R.layout.fragment_back_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for six ids beneath rootView; the root itself is not one of them, so only the cast
     * at the end checks its type.
     */
    @NonNull
    public static FragmentBackCallBinding bind(@NonNull View rootView) {
        // The first child that is not found leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            // Guidelines have no content but are still required: a layout without guideline_left
            // fails at this check, with that name in the message.
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_back_call_status;
            TextView tvBackCallStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBackCallStatus == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // All six children were found; rootView must be a CoordinatorLayout or this cast
            // throws ClassCastException.
            return new FragmentBackCallBinding((CoordinatorLayout) rootView, cardView,
                    guidelineLeft, guidelineRight, imageView, tvBackCallStatus, view2);
        }
        // Example: if imageView and view2 were both absent, id was last set to imageView before
        // the block was left, so the message names imageView only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
