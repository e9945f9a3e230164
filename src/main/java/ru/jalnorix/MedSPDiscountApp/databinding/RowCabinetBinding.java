/*
 * Binds the row_cabinet layout: a ConstraintLayout root and four children, an image, a badge text,
 * a title text and view3, which is typed as plain View. inflate builds the tree and always ends in
 * bind; bind looks the children up in order and throws on the first one absent, so all four fields
 * are set on every returned instance. The root is reachable only through getRoot.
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

public final class RowCabinetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView newBadge;

  @NonNull
  public final TextView title;

  /**
   * Declared as View, so whatever widget carries the view3 id satisfies the lookup; callers get no
   * type-specific methods from it.
   */
  @NonNull
  public final View view3;

  private RowCabinetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView newBadge, @NonNull TextView title, @NonNull View view3) {
    this.rootView = rootView;
    this.image = image;
    this.newBadge = newBadge;
    this.title = title;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's own root; the parent only supplies layout params until
    // addView below.
    View root = inflater.inflate(R.layout.row_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCabinetBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // Unlike the LinearLayout-rooted bindings, the root is not cast until construction, so a wrong
    // root type only shows up after all four lookups succeed.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.new_badge;
      TextView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new RowCabinetBinding((ConstraintLayout) rootView, image, newBadge, title, view3);
    }
    // id names whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
