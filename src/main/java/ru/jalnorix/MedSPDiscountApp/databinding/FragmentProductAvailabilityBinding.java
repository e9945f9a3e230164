/*
 * Binds the fragment_product_availability layout, rooted in a CoordinatorLayout, to seven typed
 * child references, one of them a nested progress-bar binding. Callers either inflate through one
 * of the inflate methods or pass an already inflated root to bind. bind looks up the children in a
 * fixed order and reassigns id before each lookup, so the first absent view decides the error
 * message. Only when every lookup succeeds does it cast the root and call the private constructor.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentProductAvailabilityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView infoNotAvailable;

  @NonNull
  public final OnlineShopProgressBarBinding itemProgressBar;

  @NonNull
  public final ConstraintLayout productAvailabilityCl;

  @NonNull
  public final CardView productAvailabilityView;

  @NonNull
  public final LinearLayout rvLin;

  @NonNull
  public final RecyclerView rvProductAvailability;

  /**
   * Typed only as View, so any view class carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View view2;

  private FragmentProductAvailabilityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView infoNotAvailable,
      @NonNull OnlineShopProgressBarBinding itemProgressBar,
      @NonNull ConstraintLayout productAvailabilityCl, @NonNull CardView productAvailabilityView,
      @NonNull LinearLayout rvLin, @NonNull RecyclerView rvProductAvailability,
      @NonNull View view2) {
    this.rootView = rootView;
    this.infoNotAvailable = infoNotAvailable;
    this.itemProgressBar = itemProgressBar;
    this.productAvailabilityCl = productAvailabilityCl;
    this.productAvailabilityView = productAvailabilityView;
    this.rvLin = rvLin;
    this.rvProductAvailability = rvProductAvailability;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_availability, parent, false);
    // Attaching is done here rather than by the inflater, so bind receives the inflated root
    // itself; an inflater that attached would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductAvailabilityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.info_not_available;
      TextView infoNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (infoNotAvailable == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      // Looked up as a plain View because it is the root of an included layout;
      // OnlineShopProgressBarBinding.bind then turns it into its own binding, which is stored in
      // place of the view.
      View itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }
      OnlineShopProgressBarBinding binding_itemProgressBar = OnlineShopProgressBarBinding.bind(itemProgressBar);

      id = R.id.product_availability_cl;
      ConstraintLayout productAvailabilityCl = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityCl == null) {
        break missingId;
      }

      id = R.id.product_availability_view;
      CardView productAvailabilityView = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityView == null) {
        break missingId;
      }

      id = R.id.rv_lin;
      LinearLayout rvLin = ViewBindings.findChildViewById(rootView, id);
      if (rvLin == null) {
        break missingId;
      }

      id = R.id.rv_product_availability;
      RecyclerView rvProductAvailability = ViewBindings.findChildViewById(rootView, id);
      if (rvProductAvailability == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast runs only here, after all seven lookups, so a root that is not a
      // CoordinatorLayout raises ClassCastException rather than the missing-view error.
      return new FragmentProductAvailabilityBinding((CoordinatorLayout) rootView, infoNotAvailable,
          binding_itemProgressBar, productAvailabilityCl, productAvailabilityView, rvLin,
          rvProductAvailability, view2);
    }
    // Reached only through a break; for example, if rv_lin is absent, the first four lookups
    // succeed, id holds R.id.rv_lin and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
