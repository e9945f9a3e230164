/*
 * Gives typed access to the fragment_discounts layout: a FrameLayout, a RecyclerView and the
 * ConstraintLayout root. Both inflate methods end in bind. bind looks up the two children by id,
 * throws naming the first one it cannot find, and otherwise builds the binding through the private
 * constructor.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentDiscountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFragment;

  @NonNull
  public final RecyclerView discountsList;

  /**
   * Holds the root ConstraintLayout itself, the same object getRoot returns, not a child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  private FragmentDiscountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFragment, @NonNull RecyclerView discountsList,
      @NonNull ConstraintLayout frameLayout) {
    this.rootView = rootView;
    this.bottomFragment = bottomFragment;
    this.discountsList = discountsList;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned; a true
    // attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If bottom_fragment is missing, id still holds its value at the break, so discounts_list is
    // never checked and the message names bottom_fragment.
    missingId: {
      id = R.id.bottom_fragment;
      FrameLayout bottomFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragment == null) {
        break missingId;
      }

      id = R.id.discounts_list;
      RecyclerView discountsList = ViewBindings.findChildViewById(rootView, id);
      if (discountsList == null) {
        break missingId;
      }

      // Taken by casting the root, since findChildViewById looks only below it; a root of another
      // type makes this cast throw ClassCastException.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      return new FragmentDiscountsBinding((ConstraintLayout) rootView, bottomFragment,
          discountsList, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
