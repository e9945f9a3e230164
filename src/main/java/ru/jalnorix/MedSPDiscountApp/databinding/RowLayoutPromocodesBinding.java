/*
 * Binds the promo-code row. bind collects four text views and an inner ConstraintLayout from below
 * a ConstraintLayout root and returns them, with the root, as final fields. The inflate overloads
 * create the tree first and then call bind. The constraintLayout field is not looked up: it is the
 * root view itself. So it and getRoot() return the same object. A missing child makes bind throw a
 * NullPointerException naming it.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class RowLayoutPromocodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activationDate;

  @NonNull
  public final TextView colors;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView description;

  /**
   * bind passes the same root object twice: once as rootView and once as constraintLayout.
   */
  private RowLayoutPromocodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activationDate, @NonNull TextView colors,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView coupon, @NonNull TextView description) {
    this.rootView = rootView;
    this.activationDate = activationDate;
    this.colors = colors;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.coupon = coupon;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutPromocodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutPromocodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never attaches. The parent only supplies
    // layout params, and attaching happens below via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_layout_promocodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutPromocodesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // On any failed lookup, control jumps past the return to the error code. id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.activation_date;
      TextView activationDate = ViewBindings.findChildViewById(rootView, id);
      if (activationDate == null) {
        break missingId;
      }

      id = R.id.colors;
      TextView colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      // The root is taken by casting because findChildViewById searches only the root's
      // descendants and would never match the root's own ID. id is left unchanged here, so the
      // next lookup's ID is what a later failure reports.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayout2;
      // This inner ConstraintLayout is found among the descendants, so it is a separate view
      // nested inside the root, not the root again.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new RowLayoutPromocodesBinding((ConstraintLayout) rootView, activationDate, colors,
          constraintLayout, constraintLayout2, coupon, description);
    }
    // The message carries the ID's qualified resource name, with package and type. That pinpoints
    // which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
