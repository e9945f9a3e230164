/*
 * Binds the fragment_delivery_history layout, a CoordinatorLayout root holding a card, a
 * LinearLayout and a RecyclerView, to typed fields. inflate creates the layout and passes its root
 * to bind. bind checks the three ids in order and either returns an instance with all of them set
 * or throws on the first missing one.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and it never passes a
 * null view.
 */
public final class FragmentDeliveryHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView authenticationView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeliveryHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView authenticationView, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.authenticationView = authenticationView;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the call returns its own root; attaching with
    // addView follows only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryHistoryBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // id is updated before each lookup, so a break leaves the failing id in it; if llContent is
    // absent, the message names llContent and recyclerView is not searched.
    missingId: {
      id = R.id.authentication_view;
      CardView authenticationView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so passing a root of another type to bind throws
      // here.
      return new FragmentDeliveryHistoryBinding((CoordinatorLayout) rootView, authenticationView,
          llContent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
