/*
 * Binds R.layout.shop_regions_item, whose root FrameLayout is exposed twice: as getRoot() and as
 * cityView. Only cityName is looked up among the children, and a missing one raises a
 * NullPointerException naming its ID.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class ShopRegionsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final FrameLayout cityView;

  private ShopRegionsItemBinding(@NonNull FrameLayout rootView, @NonNull TextView cityName,
      @NonNull FrameLayout cityView) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.cityView = cityView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRegionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRegionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_regions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRegionsItemBinding bind(@NonNull View rootView) {
    // Searches only descendants of the root, so the root's own ID cannot be matched here.
    TextView cityName = ViewBindings.findChildViewById(rootView, R.id.cityName);
    if (cityName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.cityName)));
    }

    // cityView is the root itself, cast rather than looked up, because a child search would skip
    // the root; a root that is not a FrameLayout throws a ClassCastException here.
    FrameLayout cityView = (FrameLayout) rootView;

    return new ShopRegionsItemBinding((FrameLayout) rootView, cityName, cityView);
  }
}
