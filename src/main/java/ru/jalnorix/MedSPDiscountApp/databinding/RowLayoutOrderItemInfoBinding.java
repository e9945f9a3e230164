/*
 * Wraps the views of the row_layout_order_item_info layout in final typed fields. Its children
 * cover the same price, photo, count and title views as the order-item row, plus cloth, color,
 * size and a second guideline. inflate creates the layout from its resource and hands the root to
 * bind. bind looks up fourteen children in order and constructs the binding only if every one is
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.jalnorix.MedSPDiscountApp.R;

public final class RowLayoutOrderItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPriceLayout;

  /**
   * Both guidelines are bound as ConstraintLayout Guideline objects; they only position other
   * views and draw nothing.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline2;

  /**
   * Typed as ShapeableImageView here, while the order-item row types iv_product_photo as
   * ImageView. Each binding depends on the view class its own layout declares.
   */
  @NonNull
  public final ShapeableImageView ivProductPhoto;

  /**
   * A plain View reference, so any view type under line_separator satisfies the lookup.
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
  public final TextView tvProductCloth;

  @NonNull
  public final TextView tvProductColor;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductSize;

  @NonNull
  public final TextView tvProductTitle;

  /**
   * Only bind calls this, passing views that were each checked for null, so every public field
   * stays non-null.
   */
  private RowLayoutOrderItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPriceLayout, @NonNull Guideline guideline14,
      @NonNull Guideline guideline2, @NonNull ShapeableImageView ivProductPhoto,
      @NonNull View lineSeparator, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvFullPrice, @NonNull TextView tvPriceWithDiscount,
      @NonNull TextView tvProductArt, @NonNull TextView tvProductCloth,
      @NonNull TextView tvProductColor, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductSize, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.clPriceLayout = clPriceLayout;
    this.guideline14 = guideline14;
    this.guideline2 = guideline2;
    this.ivProductPhoto = ivProductPhoto;
    this.lineSeparator = lineSeparator;
    this.tvDiscountValue = tvDiscountValue;
    this.tvFullPrice = tvFullPrice;
    this.tvPriceWithDiscount = tvPriceWithDiscount;
    this.tvProductArt = tvProductArt;
    this.tvProductCloth = tvProductCloth;
    this.tvProductColor = tvProductColor;
    this.tvProductCount = tvProductCount;
    this.tvProductSize = tvProductSize;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutOrderItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached and without container layout params, as inflate(inflater, null,
    // false) does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutOrderItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so parent affects only the
    // root's layout params. The explicit addView is the only attach step, and it requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_layout_order_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutOrderItemInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in declaration order, and id always records the one in progress. If
    // tv_product_size were missing, twelve lookups would succeed before the break, and the error
    // would name tv_product_size.
    missingId: {
      id = R.id.cl_price_layout;
      // Lookups search the children of rootView, so shared ids such as cl_price_layout resolve
      // only inside this row's tree.
      ConstraintLayout clPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPriceLayout == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_product_photo;
      ShapeableImageView ivProductPhoto = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_product_cloth;
      TextView tvProductCloth = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCloth == null) {
        break missingId;
      }

      id = R.id.tv_product_color;
      TextView tvProductColor = ViewBindings.findChildViewById(rootView, id);
      if (tvProductColor == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_size;
      TextView tvProductSize = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSize == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // Only reached when no lookup returned null; casting rootView throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RowLayoutOrderItemInfoBinding((ConstraintLayout) rootView, clPriceLayout,
          guideline14, guideline2, ivProductPhoto, lineSeparator, tvDiscountValue, tvFullPrice,
          tvPriceWithDiscount, tvProductArt, tvProductCloth, tvProductColor, tvProductCount,
          tvProductSize, tvProductTitle);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
