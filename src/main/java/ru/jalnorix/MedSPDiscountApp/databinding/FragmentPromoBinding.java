/*
 * Binds the fragment_promo layout, whose ConstraintLayout root holds a FrameLayout, a Button, an
 * inner ConstraintLayout, an EditText and a RecyclerView. inflate inflates the layout and passes
 * its root to bind. bind resolves the children one by one and either returns the filled binding or
 * throws for the first child it cannot find.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFragment;

  @NonNull
  public final Button buttonPromo;

  @NonNull
  public final ConstraintLayout cardView2;

  @NonNull
  public final EditText coupon;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout fragmentPromo;

  @NonNull
  public final RecyclerView promoList;

  private FragmentPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFragment, @NonNull Button buttonPromo,
      @NonNull ConstraintLayout cardView2, @NonNull EditText coupon,
      @NonNull ConstraintLayout fragmentPromo, @NonNull RecyclerView promoList) {
    this.rootView = rootView;
    this.bottomFragment = bottomFragment;
    this.buttonPromo = buttonPromo;
    this.cardView2 = cardView2;
    this.coupon = coupon;
    this.fragmentPromo = fragmentPromo;
    this.promoList = promoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way is detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottom_fragment;
      FrameLayout bottomFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragment == null) {
        break missingId;
      }

      id = R.id.button_promo;
      Button buttonPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromo == null) {
        break missingId;
      }

      id = R.id.card_view2;
      ConstraintLayout cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.coupon;
      EditText coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      // No lookup is made for this field: the root is reused, so it cannot cause a missing-view
      // error. A root of another type fails the cast with ClassCastException, and because this
      // cast comes before the promo_list lookup, that error wins even when promo_list is also
      // missing.
      ConstraintLayout fragmentPromo = (ConstraintLayout) rootView;

      id = R.id.promo_list;
      RecyclerView promoList = ViewBindings.findChildViewById(rootView, id);
      if (promoList == null) {
        break missingId;
      }

      return new FragmentPromoBinding((ConstraintLayout) rootView, bottomFragment, buttonPromo,
          cardView2, coupon, fragmentPromo, promoList);
    }
    // For example, if coupon is absent, the first three lookups pass, id holds R.id.coupon, and
    // the message ends with that id's resource name, in the form package:id/coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
