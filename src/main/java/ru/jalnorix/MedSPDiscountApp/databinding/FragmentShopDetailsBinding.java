/*
 * Holds fixed references to the views of the fragment_shop_details layout: a MapView, four icon
 * and text pairs for address, phone, station and time, and an inner ConstraintLayout. Instances
 * come only from inflate or bind. inflate builds the view tree and passes it to bind. bind looks
 * up every required child below the root and hands them to the private constructor. If any child
 * is absent, bind throws instead of returning a partial binding.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentShopDetailsBinding implements ViewBinding {
    /**
     * Root of the tree, reachable only through getRoot; bind casts the root view to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only stored here; nothing in this class calls MapView lifecycle methods such as onCreate or
     * onResume.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final ImageView shopDetailsAddressIcon;

    @NonNull
    public final TextView shopDetailsAddressText;

    @NonNull
    public final ImageView shopDetailsPhoneIcon;

    @NonNull
    public final TextView shopDetailsPhoneText;

    @NonNull
    public final ImageView shopDetailsStationIcon;

    @NonNull
    public final TextView shopDetailsStationText;

    @NonNull
    public final ImageView shopDetailsTimeIcon;

    @NonNull
    public final TextView shopDetailsTimeText;

    /**
     * Inner layout with the id view, separate from rootView; bind finds it by searching below the
     * root, so it must be a descendant.
     */
    @NonNull
    public final ConstraintLayout view;

    private FragmentShopDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
            @NonNull ImageView shopDetailsAddressIcon, @NonNull TextView shopDetailsAddressText,
            @NonNull ImageView shopDetailsPhoneIcon, @NonNull TextView shopDetailsPhoneText,
            @NonNull ImageView shopDetailsStationIcon, @NonNull TextView shopDetailsStationText,
            @NonNull ImageView shopDetailsTimeIcon, @NonNull TextView shopDetailsTimeText,
            @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.shopDetailsAddressIcon = shopDetailsAddressIcon;
        this.shopDetailsAddressText = shopDetailsAddressText;
        this.shopDetailsPhoneIcon = shopDetailsPhoneIcon;
        this.shopDetailsPhoneText = shopDetailsPhoneText;
        this.shopDetailsStationIcon = shopDetailsStationIcon;
        this.shopDetailsStationText = shopDetailsStationText;
        this.shopDetailsTimeIcon = shopDetailsTimeIcon;
        this.shopDetailsTimeText = shopDetailsTimeText;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given, so the parent only supplies
        // layout params for the root. Attachment, if requested, happens next through addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_shop_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopDetailsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the view that was not
        // found.
        int id;
        // Labeled block acting as a single failure exit: each null check breaks to the shared
        // error code below, and reaching the return means all ten children were found.
        missingId: {
            id = R.id.mapView;
            // Returns null when no descendant has the id; the result is cast to the assigned type,
            // so a view of another class with this id throws ClassCastException.
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.shopDetailsAddressIcon;
            ImageView shopDetailsAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (shopDetailsAddressIcon == null) {
                break missingId;
            }

            id = R.id.shopDetailsAddressText;
            TextView shopDetailsAddressText = ViewBindings.findChildViewById(rootView, id);
            if (shopDetailsAddressText == null) {
                break missingId;
            }

            id = R.id.shopDetailsPhoneIcon;
            ImageView shopDetailsPhoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (shopDetailsPhoneIcon == null) {
                break missingId;
            }

            id = R.id.shopDetailsPhoneText;
            TextView shopDetailsPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (shopDetailsPhoneText == null) {
                break missingId;
            }

            id = R.id.shopDetailsStationIcon;
            ImageView shopDetailsStationIcon = ViewBindings.findChildViewById(rootView, id);
            if (shopDetailsStationIcon == null) {
                break missingId;
            }

            id = R.id.shopDetailsStationText;
            TextView shopDetailsStationText = ViewBindings.findChildViewById(rootView, id);
            if (shopDetailsStationText == null) {
                break missingId;
            }

            id = R.id.shopDetailsTimeIcon;
            ImageView shopDetailsTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (shopDetailsTimeIcon == null) {
                break missingId;
            }

            id = R.id.shopDetailsTimeText;
            TextView shopDetailsTimeText = ViewBindings.findChildViewById(rootView, id);
            if (shopDetailsTimeText == null) {
                break missingId;
            }

            id = R.id.view;
            ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root cast runs only after all children are found, so a root of the wrong type
            // fails here rather than earlier.
            return new FragmentShopDetailsBinding((ConstraintLayout) rootView, mapView,
                    shopDetailsAddressIcon, shopDetailsAddressText, shopDetailsPhoneIcon,
                    shopDetailsPhoneText, shopDetailsStationIcon, shopDetailsStationText,
                    shopDetailsTimeIcon, shopDetailsTimeText, view);
        }
        // Example: if shopDetailsPhoneIcon is absent, checking stops after the two address lookups
        // with id equal to R.id.shopDetailsPhoneIcon, and the resource name ends in
        // id/shopDetailsPhoneIcon.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id is reported even when several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
