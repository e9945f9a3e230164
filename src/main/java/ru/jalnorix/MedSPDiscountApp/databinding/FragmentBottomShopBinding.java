/*
 * Binds the views of the fragment_bottom_shop layout to typed final fields. Either inflate
 * overload inflates the layout and passes its root to bind, or bind can be called on a view that
 * is already inflated. bind looks up each required child by id and throws as soon as one is
 * absent. The root must be a ConstraintLayout, and the view field holds that same root object.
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

public final class FragmentBottomShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLabelView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView onlineShopLabel;

  @NonNull
  public final TextView onlineShopWebsite;

  /**
   * Holds the root itself, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout view;

  private FragmentBottomShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLabelView, @NonNull ConstraintLayout bottomView,
      @NonNull TextView onlineShopLabel, @NonNull TextView onlineShopWebsite,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.bottomLabelView = bottomLabelView;
    this.bottomView = bottomView;
    this.onlineShopLabel = onlineShopLabel;
    this.onlineShopWebsite = onlineShopWebsite;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent only lets the inflater build layout params that
    // suit it, and the addView below does the attaching. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_bottom_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in turn. The first missing view breaks out of this block with id still set to
    // that view's id, which skips the return and reaches the throw.
    missingId: {
      id = R.id.bottom_label_view;
      ConstraintLayout bottomLabelView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.online_shop_label;
      TextView onlineShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlineShopLabel == null) {
        break missingId;
      }

      id = R.id.online_shop_website;
      TextView onlineShopWebsite = ViewBindings.findChildViewById(rootView, id);
      if (onlineShopWebsite == null) {
        break missingId;
      }

      ConstraintLayout view = (ConstraintLayout) rootView;

      return new FragmentBottomShopBinding((ConstraintLayout) rootView, bottomLabelView, bottomView,
          onlineShopLabel, onlineShopWebsite, view);
    }
    // Turns the numeric id into its resource name so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
