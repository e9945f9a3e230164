/*
 * Binds the product-availability row. bind looks up a separator view and three text views below a
 * LinearLayout root, in a fixed order, and exposes them as final fields. Both inflate overloads
 * create the view tree and then call bind. A binding is returned only when all four children are
 * found. Otherwise a NullPointerException names the first one missing.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * bind is the only caller of the private constructor, so each public field is non-null and refers
 * to a view inside rootView.
 */
public final class RowLayoutProductAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView productLocation;

  @NonNull
  public final TextView productLocationMoreInfo;

  @NonNull
  public final TextView productSizes;

  private RowLayoutProductAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull View lineSeparator, @NonNull TextView productLocation,
      @NonNull TextView productLocationMoreInfo, @NonNull TextView productSizes) {
    this.rootView = rootView;
    this.lineSeparator = lineSeparator;
    this.productLocation = productLocation;
    this.productLocationMoreInfo = productLocationMoreInfo;
    this.productSizes = productSizes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout params unresolved against any
    // container. The caller is then responsible for placing the view with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_layout_product_availability, parent, false);
    // When attachToParent is true and parent is null, addView here throws. Callers asking for
    // attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutProductAvailabilityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order below and stop at the first failure. With several views absent,
    // only the first one's name reaches the message, so reordering these steps changes which ID is
    // reported.
    missingId: {
      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.product_location;
      // Assigning the generic lookup result to a TextView local checks the view's class. An ID
      // used on another widget type fails with a ClassCastException rather than breaking out as
      // missing.
      TextView productLocation = ViewBindings.findChildViewById(rootView, id);
      if (productLocation == null) {
        break missingId;
      }

      id = R.id.product_location_more_info;
      TextView productLocationMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (productLocationMoreInfo == null) {
        break missingId;
      }

      id = R.id.product_sizes;
      TextView productSizes = ViewBindings.findChildViewById(rootView, id);
      if (productSizes == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A layout whose root is another type fails here
      // after every lookup has succeeded.
      return new RowLayoutProductAvailabilityBinding((LinearLayout) rootView, lineSeparator,
          productLocation, productLocationMoreInfo, productSizes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
