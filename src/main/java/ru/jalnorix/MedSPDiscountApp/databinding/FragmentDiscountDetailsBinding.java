/*
 * Binds the fragment_discount_details layout to typed fields: two cards, four text views for
 * title, date, time and description, and a barcode image with its text. inflate builds the layout
 * from a LayoutInflater and hands the root to bind. bind looks up the eight ids one after another
 * and stops at the first that is absent, throwing with that id's resource name. Because the
 * constructor is private and only bind calls it, a returned instance always has every field set.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentDiscountDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView barCodeCardView;

  @NonNull
  public final TextView discountDate;

  @NonNull
  public final TextView discountDetailsDescription;

  @NonNull
  public final CardView discountDetailsView;

  @NonNull
  public final TextView discountTime;

  @NonNull
  public final TextView discountTitle;

  /**
   * ivBarcode and tvBarcode are separate views found by their own ids; setting one does not change
   * the other, so callers keep the image and its text in step themselves.
   */
  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final TextView tvBarcode;

  private FragmentDiscountDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView barCodeCardView, @NonNull TextView discountDate,
      @NonNull TextView discountDetailsDescription, @NonNull CardView discountDetailsView,
      @NonNull TextView discountTime, @NonNull TextView discountTitle, @NonNull ImageView ivBarcode,
      @NonNull TextView tvBarcode) {
    this.rootView = rootView;
    this.barCodeCardView = barCodeCardView;
    this.discountDate = discountDate;
    this.discountDetailsDescription = discountDetailsDescription;
    this.discountDetailsView = discountDetailsView;
    this.discountTime = discountTime;
    this.discountTitle = discountTitle;
    this.ivBarcode = ivBarcode;
    this.tvBarcode = tvBarcode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // the manual addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discount_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountDetailsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // Each lookup first stores its id, so after a break, id is the first absent view in this
    // order; for example, if discount_time and tv_barcode are both missing, discount_time is the
    // one reported.
    missingId: {
      id = R.id.barCodeCardView;
      // findChildViewById only searches below the root, so an id set on the root view itself would
      // not be found here.
      CardView barCodeCardView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeCardView == null) {
        break missingId;
      }

      id = R.id.discount_date;
      TextView discountDate = ViewBindings.findChildViewById(rootView, id);
      if (discountDate == null) {
        break missingId;
      }

      id = R.id.discount_details_description;
      TextView discountDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsDescription == null) {
        break missingId;
      }

      id = R.id.discount_details_view;
      CardView discountDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailsView == null) {
        break missingId;
      }

      id = R.id.discount_time;
      TextView discountTime = ViewBindings.findChildViewById(rootView, id);
      if (discountTime == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // after all eight lookups have passed.
      return new FragmentDiscountDetailsBinding((CoordinatorLayout) rootView, barCodeCardView,
          discountDate, discountDetailsDescription, discountDetailsView, discountTime, discountTitle,
          ivBarcode, tvBarcode);
    }
    // This is reached only by a break from the block above; the resource name gives a readable
    // package:id/name for the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
