/*
 * Binds the fragment_cabinet layout, a FrameLayout root holding one required RecyclerView, to
 * typed fields, either by inflating the layout and binding it or by binding a view that is already
 * inflated.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentCabinetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCabinetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, passing parent only so layout params match it. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetBinding bind(@NonNull View rootView) {
    // Only one view is required, so there is no labeled block. A missing recycler_view throws at
    // once, with its resource name in the message.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root that is not a FrameLayout passes the id check and
    // then throws ClassCastException.
    return new FragmentCabinetBinding((FrameLayout) rootView, recyclerView);
  }
}
