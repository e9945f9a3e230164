/*
 * Binds R.layout.shop_result to typed fields, one per text view the layout holds for counts, sums
 * and discounts. inflate inflates the layout and hands its root to bind; bind checks each child ID
 * in turn and builds the binding only when all are present. A missing view stops the lookup at
 * once and raises a NullPointerException naming that view's resource.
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

/**
 * Every field except the root is a TextView found by ID, so renaming or retyping one of them in
 * the layout has to be matched here.
 */
public final class ShopResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shopResultCount;

  @NonNull
  public final TextView shopResultCountState;

  @NonNull
  public final TextView shopResultDiscount;

  @NonNull
  public final TextView shopResultDiscountState;

  @NonNull
  public final TextView shopResultSum;

  @NonNull
  public final TextView shopResultSumDiscount;

  @NonNull
  public final TextView shopResultSumDiscountState;

  @NonNull
  public final TextView shopResultSumState;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ShopResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shopResultCount,
      @NonNull TextView shopResultCountState, @NonNull TextView shopResultDiscount,
      @NonNull TextView shopResultDiscountState, @NonNull TextView shopResultSum,
      @NonNull TextView shopResultSumDiscount, @NonNull TextView shopResultSumDiscountState,
      @NonNull TextView shopResultSumState) {
    this.rootView = rootView;
    this.shopResultCount = shopResultCount;
    this.shopResultCountState = shopResultCountState;
    this.shopResultDiscount = shopResultDiscount;
    this.shopResultDiscountState = shopResultDiscountState;
    this.shopResultSum = shopResultSum;
    this.shopResultSumDiscount = shopResultSumDiscount;
    this.shopResultSumDiscountState = shopResultSumDiscountState;
    this.shopResultSumState = shopResultSumState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with parent.addView.
   */
  @NonNull
  public static ShopResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; parent is passed only so the
    // root gets layout parameters matching it.
    View root = inflater.inflate(R.layout.shop_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; if every child is found but the root has another type, the
   * final cast throws a ClassCastException.
   */
  @NonNull
  public static ShopResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Assigning id first keeps it pointing at the view being checked, which the code after the
      // block reports on a break.
      id = R.id.shopResultCount;
      TextView shopResultCount = ViewBindings.findChildViewById(rootView, id);
      if (shopResultCount == null) {
        break missingId;
      }

      id = R.id.shopResultCountState;
      TextView shopResultCountState = ViewBindings.findChildViewById(rootView, id);
      if (shopResultCountState == null) {
        break missingId;
      }

      id = R.id.shopResultDiscount;
      TextView shopResultDiscount = ViewBindings.findChildViewById(rootView, id);
      if (shopResultDiscount == null) {
        break missingId;
      }

      id = R.id.shopResultDiscountState;
      TextView shopResultDiscountState = ViewBindings.findChildViewById(rootView, id);
      if (shopResultDiscountState == null) {
        break missingId;
      }

      id = R.id.shopResultSum;
      TextView shopResultSum = ViewBindings.findChildViewById(rootView, id);
      if (shopResultSum == null) {
        break missingId;
      }

      id = R.id.shopResultSumDiscount;
      TextView shopResultSumDiscount = ViewBindings.findChildViewById(rootView, id);
      if (shopResultSumDiscount == null) {
        break missingId;
      }

      id = R.id.shopResultSumDiscountState;
      TextView shopResultSumDiscountState = ViewBindings.findChildViewById(rootView, id);
      if (shopResultSumDiscountState == null) {
        break missingId;
      }

      id = R.id.shopResultSumState;
      TextView shopResultSumState = ViewBindings.findChildViewById(rootView, id);
      if (shopResultSumState == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned views; the order of these arguments
      // must match the constructor's parameter order.
      return new ShopResultBinding((ConstraintLayout) rootView, shopResultCount,
          shopResultCountState, shopResultDiscount, shopResultDiscountState, shopResultSum,
          shopResultSumDiscount, shopResultSumDiscountState, shopResultSumState);
    }
    // Uses the id left by the failing step, so with several views missing only the first in lookup
    // order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
