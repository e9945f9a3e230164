/*
 * Binds the info screen, whose top view is a LinearLayout. inflate builds R.layout.fragment_info,
 * and bind requires six children before constructing the binding: an ImageButton, two TextViews, a
 * ProgressBar, a RecyclerView and a ConstraintLayout. It throws on the first one missing.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack, previousLabel and recyclerView come from the snake_case IDs btn_back, previous_label
   * and recycler_view. The other fields share their ID's name exactly.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView currentLabel;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final TextView previousLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout toolbar;

  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView currentLabel, @NonNull ProgressBar itemProgressBar,
      @NonNull TextView previousLabel, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.currentLabel = currentLabel;
    this.itemProgressBar = itemProgressBar;
    this.previousLabel = previousLabel;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so with several views missing, btn_back is reported before the
      // rest.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.currentLabel;
      TextView currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.previous_label;
      TextView previousLabel = ViewBindings.findChildViewById(rootView, id);
      if (previousLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root class throws
      // ClassCastException after all six children were found.
      return new FragmentInfoBinding((LinearLayout) rootView, btnBack, currentLabel,
          itemProgressBar, previousLabel, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
