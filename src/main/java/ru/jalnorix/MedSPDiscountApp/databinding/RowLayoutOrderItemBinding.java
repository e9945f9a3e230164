/*
 * Binds the views of the row_layout_order_item layout to final fields for direct use. Callers
 * start with inflate, which inflates the layout and delegates to bind, or call bind on a view they
 * already have. bind resolves ten children under the root by id, stopping at the first one it
 * cannot find. It builds the instance only after every child is found, so no field is ever null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class RowLayoutOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPriceLayout;

  /**
   * A ConstraintLayout Guideline is a positioning helper that draws nothing; it is bound because
   * the layout gives it an id.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivProductPhoto;

  /**
   * Typed as plain View, so bind accepts whatever view type the layout declares under
   * line_separator.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvFullPrice;

  @NonNull
  public final TextView tvPriceWithDiscount;

  @NonNull
  public final TextView tvProductArt;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductTitle;

  private RowLayoutOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPriceLayout, @NonNull Guideline guideline2,
      @NonNull ImageView ivProductPhoto, @NonNull View lineSeparator,
      @NonNull TextView tvDiscountValue, @NonNull TextView tvFullPrice,
      @NonNull TextView tvPriceWithDiscount, @NonNull TextView tvProductArt,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.clPriceLayout = clPriceLayout;
    this.guideline2 = guideline2;
    this.ivProductPhoto = ivProductPhoto;
    this.lineSeparator = lineSeparator;
    this.tvDiscountValue = tvDiscountValue;
    this.tvFullPrice = tvFullPrice;
    this.tvPriceWithDiscount = tvPriceWithDiscount;
    this.tvProductArt = tvProductArt;
    this.tvProductCount = tvProductCount;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the row is created detached and without a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may read layout params from parent but never attaches; the row is added below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_layout_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stops at the first null lookup, leaving id at that view's id. For example,
    // a layout without tv_full_price passes five lookups, breaks at the sixth, and the exception
    // names tv_full_price.
    missingId: {
      id = R.id.cl_price_layout;
      // The same R.id constants are used by other bindings, such as cl_price_layout and
      // guideline2; each lookup searches only the tree under this rootView, so the ids resolve
      // within this row.
      ConstraintLayout clPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPriceLayout == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_product_photo;
      ImageView ivProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPhoto == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_full_price;
      TextView tvFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_with_discount;
      TextView tvPriceWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWithDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_art;
      TextView tvProductArt = ViewBindings.findChildViewById(rootView, id);
      if (tvProductArt == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // Reached once all ten lookups succeed; the cast fails with ClassCastException if rootView
      // is not a ConstraintLayout.
      return new RowLayoutOrderItemBinding((ConstraintLayout) rootView, clPriceLayout, guideline2,
          ivProductPhoto, lineSeparator, tvDiscountValue, tvFullPrice, tvPriceWithDiscount,
          tvProductArt, tvProductCount, tvProductTitle);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
