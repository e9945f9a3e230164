/*
 * Binds the shop row layout. bind looks up thirteen required descendants of a ConstraintLayout
 * root, one at a time: five text views, seven image views and one inner ConstraintLayout. It
 * passes them to the private constructor, which stores them in final fields. The inflate overloads
 * build the view tree and then call bind, so every instance comes from bind. If any child is
 * absent, bind throws a NullPointerException naming the first absent ID rather than returning a
 * partial binding.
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

/**
 * Each public field is non-null after construction, because bind calls the constructor only once
 * all thirteen lookups have succeeded.
 */
public final class RowLayoutShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptedCards;

  /**
   * Unlike rootView, this ConstraintLayout is found by searching the root's descendants, so it is
   * a distinct view nested inside the row.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView maestroIcon;

  @NonNull
  public final ImageView mastercardIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView shopLocation;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopPhones;

  @NonNull
  public final TextView shopTime;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ImageView visaElectorIcon;

  @NonNull
  public final ImageView visaIcon;

  /**
   * Arguments are matched by position. Many parameters share the TextView or ImageView type, so
   * swapping two same-typed arguments in bind still compiles but stores the wrong views in the
   * fields.
   */
  private RowLayoutShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptedCards, @NonNull ConstraintLayout cardView,
      @NonNull ImageView locationIcon, @NonNull ImageView maestroIcon,
      @NonNull ImageView mastercardIcon, @NonNull ImageView phoneIcon,
      @NonNull TextView shopLocation, @NonNull TextView shopName, @NonNull TextView shopPhones,
      @NonNull TextView shopTime, @NonNull ImageView timeIcon,
      @NonNull ImageView visaElectorIcon, @NonNull ImageView visaIcon) {
    this.rootView = rootView;
    this.acceptedCards = acceptedCards;
    this.cardView = cardView;
    this.locationIcon = locationIcon;
    this.maestroIcon = maestroIcon;
    this.mastercardIcon = mastercardIcon;
    this.phoneIcon = phoneIcon;
    this.shopLocation = shopLocation;
    this.shopName = shopName;
    this.shopPhones = shopPhones;
    this.shopTime = shopTime;
    this.timeIcon = timeIcon;
    this.visaElectorIcon = visaElectorIcon;
    this.visaIcon = visaIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container. Whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the view itself. The parent still lets the
    // root's layout attributes become params, and attaching happens only in the next step.
    View root = inflater.inflate(R.layout.row_layout_shop, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point throws, so
      // attachment requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutShopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below it. Checks run in declaration
    // order, so with several views missing, only the first one's name appears in the error.
    missingId: {
      id = R.id.accepted_cards;
      TextView acceptedCards = ViewBindings.findChildViewById(rootView, id);
      if (acceptedCards == null) {
        break missingId;
      }

      id = R.id.card_view;
      // The generic result is checked against the local's type on assignment. An ID placed on a
      // different widget class fails with a ClassCastException instead of being reported as
      // missing.
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.maestro_icon;
      ImageView maestroIcon = ViewBindings.findChildViewById(rootView, id);
      if (maestroIcon == null) {
        break missingId;
      }

      id = R.id.mastercard_icon;
      ImageView mastercardIcon = ViewBindings.findChildViewById(rootView, id);
      if (mastercardIcon == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.shop_location;
      TextView shopLocation = ViewBindings.findChildViewById(rootView, id);
      if (shopLocation == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_phones;
      TextView shopPhones = ViewBindings.findChildViewById(rootView, id);
      if (shopPhones == null) {
        break missingId;
      }

      id = R.id.shop_time;
      TextView shopTime = ViewBindings.findChildViewById(rootView, id);
      if (shopTime == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.visa_elector_icon;
      ImageView visaElectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (visaElectorIcon == null) {
        break missingId;
      }

      id = R.id.visa_icon;
      ImageView visaIcon = ViewBindings.findChildViewById(rootView, id);
      if (visaIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. It runs only after all
      // lookups have succeeded.
      return new RowLayoutShopBinding((ConstraintLayout) rootView, acceptedCards, cardView,
          locationIcon, maestroIcon, mastercardIcon, phoneIcon, shopLocation, shopName, shopPhones,
          shopTime, timeIcon, visaElectorIcon, visaIcon);
    }
    // getResourceName gives the qualified ID name, so the message names the exact child that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
