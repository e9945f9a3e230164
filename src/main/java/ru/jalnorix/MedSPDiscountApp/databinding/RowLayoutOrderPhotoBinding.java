/*
 * Binds the order-photo row layout. inflate builds the view tree and passes its root to bind. bind
 * finds the one required ShapeableImageView and keeps it in a field next to the ConstraintLayout
 * root, so callers skip repeated lookups. If that child is absent, bind throws instead of
 * returning a binding with a null field.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.jalnorix.MedSPDiscountApp.R;

public final class RowLayoutOrderPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivOrderPhoto;

  private RowLayoutOrderPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivOrderPhoto) {
    this.rootView = rootView;
    this.ivOrderPhoto = ivOrderPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutOrderPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are generated for that
   * container. Attaching happens separately, and only when attachToParent is true, so in that case
   * parent must be non-null.
   */
  @NonNull
  public static RowLayoutOrderPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_layout_order_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutOrderPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_order_photo;
      ShapeableImageView ivOrderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPhoto == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new RowLayoutOrderPhotoBinding((ConstraintLayout) rootView, ivOrderPhoto);
    }
    // getResourceName returns the qualified name of the ID, with package and type, so the message
    // shows more than the bare entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
