/*
 * Holds typed references to the views of the subcategory_item layout, a CardView that contains an
 * image and a text. Both inflate overloads go through bind, which looks up each child by ID and
 * throws as soon as one is absent, so every field of a built instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class SubcategoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView subcategoryItemImage;

  @NonNull
  public final TextView subcategoryItemText;

  @NonNull
  public final CardView subcategoryItemView;

  private SubcategoryItemBinding(@NonNull CardView rootView,
      @NonNull ImageView subcategoryItemImage, @NonNull TextView subcategoryItemText,
      @NonNull CardView subcategoryItemView) {
    this.rootView = rootView;
    this.subcategoryItemImage = subcategoryItemImage;
    this.subcategoryItemText = subcategoryItemText;
    this.subcategoryItemView = subcategoryItemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent size the root without adding it; the view is added once,
    // below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.subcategory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcategoryItemBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so after a break it names the first view that was
    // not found; the labeled block lets every lookup share one error path.
    int id;
    missingId: {
      id = R.id.subcategoryItemImage;
      ImageView subcategoryItemImage = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryItemImage == null) {
        break missingId;
      }

      id = R.id.subcategoryItemText;
      TextView subcategoryItemText = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryItemText == null) {
        break missingId;
      }

      // The root is the card itself, so rootView and subcategoryItemView are the same object; a
      // root that is not a CardView throws ClassCastException here instead of the missing-view
      // error.
      CardView subcategoryItemView = (CardView) rootView;

      return new SubcategoryItemBinding((CardView) rootView, subcategoryItemImage, subcategoryItemText,
          subcategoryItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
