/*
 * Binds the fragment_active_draw layout, whose root is a CoordinatorLayout, to typed fields. The
 * fields cover a card, three guidelines, a content container, a CarouselRecyclerview, a title and
 * three included sub-layouts. For each included layout, the child view is found by ID and wrapped
 * in that layout's own binding, so callers reach its inner views through btnMain, imagesBackground
 * and itemProgressBar. inflate creates the hierarchy and calls bind, which checks the ten children
 * in order and builds the instance only when all of them are found.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * <p>This class provides access to all the views in a given layout file and will
 * be used by the code of your application to access and use the
 * views in the layout* at compile time and the code to modify views at runtime.
 *
 * @see <a href="https://developer.android.com/topic/libraries/view-binding" target="_top">Accessing the views</a>
 */
@SuppressWarnings("unused")
public final class FragmentActiveDrawBinding implements ViewBinding {

    /**
     * Returned by getRoot() and held only here, because the root has no public field of its own.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    private final CoordinatorLayout rootView;

    @NonNull
    public final CardView authenticationView;

    /**
     * A nested binding rather than a view. Its fields are the views inside the included layout
     * whose root carries the btnMain ID.
     */
    @NonNull
    public final LayoutEnterDrawButtonBinding btnMain;

    @NonNull
    public final Guideline guideline11;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final LayoutDrawBackgroundBinding imagesBackground;

    @NonNull
    public final OnlineShopProgressBarBinding itemProgressBar;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final CarouselRecyclerview recyclerView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that only bind creates an instance, after all lookups and nested binds have
     * succeeded.
     */
    private FragmentActiveDrawBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CardView authenticationView,
            @NonNull LayoutEnterDrawButtonBinding btnMain,
            @NonNull Guideline guideline11,
            @NonNull Guideline guideline7,
            @NonNull Guideline guideline8,
            @NonNull LayoutDrawBackgroundBinding imagesBackground,
            @NonNull OnlineShopProgressBarBinding itemProgressBar,
            @NonNull ConstraintLayout llContent,
            @NonNull CarouselRecyclerview recyclerView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.authenticationView = authenticationView;
        this.btnMain = btnMain;
        this.guideline11 = guideline11;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.imagesBackground = imagesBackground;
        this.itemProgressBar = itemProgressBar;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    @SuppressWarnings("NullableProblems")
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static FragmentActiveDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static FragmentActiveDrawBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only to build the root's layout parameters. Attaching
        // follows separately and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_active_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static FragmentActiveDrawBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID in "id" for the error below.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the failing view. Lookups
        // run in field order: with both guideline7 and llContent absent, the message names
        // guideline7.
        missingId: {
            id = R.id.authentication_view;
            CardView authenticationView = ViewBindings.findChildViewById(rootView, id);
            if (authenticationView == null) {
                break missingId;
            }

            id = R.id.btnMain;
            // Found as a plain View because it is the root of an included layout. Its typed views
            // come from the nested bind below.
            View btnMain = ViewBindings.findChildViewById(rootView, id);
            if (btnMain == null) {
                break missingId;
            }
            // Anything the nested bind throws propagates out of this method directly, not through
            // the break path and its resource-name message.
            LayoutEnterDrawButtonBinding binding_btnMain = LayoutEnterDrawButtonBinding.bind(btnMain);

            id = R.id.guideline11;
            Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
            if (guideline8 == null) {
                break missingId;
            }

            id = R.id.imagesBackground;
            View imagesBackground = ViewBindings.findChildViewById(rootView, id);
            if (imagesBackground == null) {
                break missingId;
            }
            // Bound right after its own lookup, so anything the nested bind throws comes before
            // the later IDs are checked.
            LayoutDrawBackgroundBinding binding_imagesBackground = LayoutDrawBackgroundBinding.bind(imagesBackground);

            id = R.id.itemProgressBar;
            View itemProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (itemProgressBar == null) {
                break missingId;
            }
            // The progress-bar include follows the same pattern, and the itemProgressBar field
            // holds this nested binding.
            OnlineShopProgressBarBinding binding_itemProgressBar = OnlineShopProgressBarBinding.bind(itemProgressBar);

            id = R.id.llContent;
            ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            CarouselRecyclerview recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout is the only type check on the root. Any other root
            // type throws ClassCastException here, after all ten lookups have passed.
            return new FragmentActiveDrawBinding((CoordinatorLayout) rootView, authenticationView,
                    binding_btnMain, guideline11, guideline7, guideline8, binding_imagesBackground,
                    binding_itemProgressBar, llContent, recyclerView, tvTitle);
        }
        // Reached only through a break. The resource name of id shows which of the ten lookups
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
