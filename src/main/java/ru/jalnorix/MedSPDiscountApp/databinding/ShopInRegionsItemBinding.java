/*
 * Binds a shop item layout with four ImageView and TextView pairs under a ConstraintLayout root.
 * bind looks up the eight children in pair order, each icon before its text. shopView is not
 * looked up: it is the root itself, so shopView and getRoot() return the same object. inflate
 * creates the tree and routes through bind. bind throws a NullPointerException naming the first
 * missing child instead of returning a binding with null fields.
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

import ru.jalnorix.MedSPDiscountApp.R;

public final class ShopInRegionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shopAddressIcon;

  @NonNull
  public final TextView shopAddressText;

  @NonNull
  public final ImageView shopPhoneIcon;

  @NonNull
  public final TextView shopPhoneText;

  @NonNull
  public final ImageView shopStationIcon;

  @NonNull
  public final TextView shopStationText;

  @NonNull
  public final ImageView shopTimeIcon;

  @NonNull
  public final TextView shopTimeText;

  /**
   * Holds the same object as rootView. bind assigns both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout shopView;

  /**
   * Arguments are matched by position, and the icon and text parameters alternate in type.
   * Swapping two same-typed arguments still compiles but binds the wrong views.
   */
  private ShopInRegionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shopAddressIcon, @NonNull TextView shopAddressText,
      @NonNull ImageView shopPhoneIcon, @NonNull TextView shopPhoneText,
      @NonNull ImageView shopStationIcon, @NonNull TextView shopStationText,
      @NonNull ImageView shopTimeIcon, @NonNull TextView shopTimeText,
      @NonNull ConstraintLayout shopView) {
    this.rootView = rootView;
    this.shopAddressIcon = shopAddressIcon;
    this.shopAddressText = shopAddressText;
    this.shopPhoneIcon = shopPhoneIcon;
    this.shopPhoneText = shopPhoneText;
    this.shopStationIcon = shopStationIcon;
    this.shopStationText = shopStationText;
    this.shopTimeIcon = shopTimeIcon;
    this.shopTimeText = shopTimeText;
    this.shopView = shopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopInRegionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout params are not resolved for any
    // container. The caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopInRegionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only shapes the root's layout
    // params, and addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_in_regions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopInRegionsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null and jump to the throw. With several children absent, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.shopAddressIcon;
      // Assigning the generic result to an ImageView local checks the class. An ID used on another
      // widget type fails with a ClassCastException, not a missing-view error.
      ImageView shopAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressIcon == null) {
        break missingId;
      }

      id = R.id.shopAddressText;
      TextView shopAddressText = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressText == null) {
        break missingId;
      }

      id = R.id.shopPhoneIcon;
      ImageView shopPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneIcon == null) {
        break missingId;
      }

      id = R.id.shopPhoneText;
      TextView shopPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneText == null) {
        break missingId;
      }

      id = R.id.shopStationIcon;
      ImageView shopStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopStationIcon == null) {
        break missingId;
      }

      id = R.id.shopStationText;
      TextView shopStationText = ViewBindings.findChildViewById(rootView, id);
      if (shopStationText == null) {
        break missingId;
      }

      id = R.id.shopTimeIcon;
      ImageView shopTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopTimeIcon == null) {
        break missingId;
      }

      id = R.id.shopTimeText;
      TextView shopTimeText = ViewBindings.findChildViewById(rootView, id);
      if (shopTimeText == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants. It would never find the root's own ID. id is not reassigned here, and nothing
      // after this can fail a lookup.
      ConstraintLayout shopView = (ConstraintLayout) rootView;

      // The root is passed twice: once as rootView and once as shopView.
      return new ShopInRegionsItemBinding((ConstraintLayout) rootView, shopAddressIcon, shopAddressText, shopPhoneIcon, shopPhoneText, shopStationIcon, shopStationText, shopTimeIcon, shopTimeText, shopView);
    }
    // The error uses the ID's qualified resource name, which identifies the exact child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
