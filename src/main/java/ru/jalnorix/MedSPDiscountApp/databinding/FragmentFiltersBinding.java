/*
 * Turns the filters layout into a set of typed view references. inflate builds the tree from
 * R.layout.fragment_filters and passes its root to bind. bind finds twenty children by ID and
 * hands them, with the root cast to ConstraintLayout, to the private constructor. Each field is
 * final and set once, so one binding describes exactly one inflated tree. bind either returns a
 * complete binding or throws, and it never yields a binding with a null field.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is named after the ID it was found under, except submitLayout, whose ID is
   * submit_layout.
   */
  @NonNull
  public final ConstraintLayout brandLayout;

  @NonNull
  public final TextView brands;

  @NonNull
  public final TextView brandsTitle;

  @NonNull
  public final TextView colors;

  @NonNull
  public final ConstraintLayout colorsLayout;

  @NonNull
  public final TextView colorsTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView iconBrands;

  @NonNull
  public final ImageView iconColors;

  @NonNull
  public final ImageView iconSizes;

  @NonNull
  public final EditText priceFromEdit;

  @NonNull
  public final View priceSeparator;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final EditText priceToEdit;

  @NonNull
  public final TextView sizes;

  @NonNull
  public final ConstraintLayout sizesLayout;

  @NonNull
  public final TextView sizesTitle;

  @NonNull
  public final FrameLayout submitLayout;

  /**
   * The constructor is private, so instances come only from bind. The argument order must match
   * that call exactly, because many parameters share a type (TextView, View) and a swapped pair
   * would still compile.
   */
  private FragmentFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brandLayout, @NonNull TextView brands,
      @NonNull TextView brandsTitle, @NonNull TextView colors,
      @NonNull ConstraintLayout colorsLayout, @NonNull TextView colorsTitle,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ImageView iconBrands, @NonNull ImageView iconColors, @NonNull ImageView iconSizes,
      @NonNull EditText priceFromEdit, @NonNull View priceSeparator, @NonNull TextView priceTitle,
      @NonNull EditText priceToEdit, @NonNull TextView sizes, @NonNull ConstraintLayout sizesLayout,
      @NonNull TextView sizesTitle, @NonNull FrameLayout submitLayout) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.brands = brands;
    this.brandsTitle = brandsTitle;
    this.colors = colors;
    this.colorsLayout = colorsLayout;
    this.colorsTitle = colorsTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.iconBrands = iconBrands;
    this.iconColors = iconColors;
    this.iconSizes = iconSizes;
    this.priceFromEdit = priceFromEdit;
    this.priceSeparator = priceSeparator;
    this.priceTitle = priceTitle;
    this.priceToEdit = priceToEdit;
    this.sizes = sizes;
    this.sizesLayout = sizesLayout;
    this.sizesTitle = sizesTitle;
    this.submitLayout = submitLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater would
    // return the parent rather than the inflated root. A non-null parent still supplies the root's
    // LayoutParams, and the root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order inside the labeled block missingId. The first null lookup
   * breaks out with id still naming that child. The success path returns from inside the block, so
   * the code after the block runs only when a view is missing.
   */
  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandLayout;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // throws ClassCastException at this assignment instead of giving null.
      ConstraintLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brands;
      TextView brands = ViewBindings.findChildViewById(rootView, id);
      if (brands == null) {
        break missingId;
      }

      id = R.id.brandsTitle;
      TextView brandsTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandsTitle == null) {
        break missingId;
      }

      id = R.id.colors;
      TextView colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      id = R.id.colorsLayout;
      ConstraintLayout colorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorsLayout == null) {
        break missingId;
      }

      id = R.id.colorsTitle;
      TextView colorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorsTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.iconBrands;
      ImageView iconBrands = ViewBindings.findChildViewById(rootView, id);
      if (iconBrands == null) {
        break missingId;
      }

      id = R.id.iconColors;
      ImageView iconColors = ViewBindings.findChildViewById(rootView, id);
      if (iconColors == null) {
        break missingId;
      }

      id = R.id.iconSizes;
      ImageView iconSizes = ViewBindings.findChildViewById(rootView, id);
      if (iconSizes == null) {
        break missingId;
      }

      id = R.id.priceFromEdit;
      EditText priceFromEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceFromEdit == null) {
        break missingId;
      }

      id = R.id.priceSeparator;
      View priceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (priceSeparator == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.priceToEdit;
      EditText priceToEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceToEdit == null) {
        break missingId;
      }

      id = R.id.sizes;
      TextView sizes = ViewBindings.findChildViewById(rootView, id);
      if (sizes == null) {
        break missingId;
      }

      id = R.id.sizesLayout;
      ConstraintLayout sizesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizesLayout == null) {
        break missingId;
      }

      id = R.id.sizesTitle;
      TextView sizesTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizesTitle == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      FrameLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this throws ClassCastException if the layout's
      // top view is not a ConstraintLayout, even after every child was found.
      return new FragmentFiltersBinding((ConstraintLayout) rootView, brandLayout, brands,
          brandsTitle, colors, colorsLayout, colorsTitle, divider1, divider2, divider3, iconBrands,
          iconColors, iconSizes, priceFromEdit, priceSeparator, priceTitle, priceToEdit, sizes,
          sizesLayout, sizesTitle, submitLayout);
    }
    // getResourceName returns the name as package:type/entry, so a missing brands view yields a
    // message ending in :id/brands. When several views are missing, only the first in lookup order
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
