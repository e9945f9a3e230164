/*
 * Binds the fragment_cabinet_new layout to typed final fields. The layout has a ConstraintLayout
 * root and two required RecyclerViews. Callers either inflate the layout and bind it, or call bind
 * on a view that is already inflated. bind casts the root first, then looks up both lists in order
 * and throws on the first one that is missing. The cabinetView field holds the root itself.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentCabinetNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the root, not a child view.
   */
  @NonNull
  public final ConstraintLayout cabinetView;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCabinetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cabinetView, @NonNull RecyclerView cardsRecyclerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cabinetView = cabinetView;
    this.cardsRecyclerView = cardsRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params; attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cabinet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing id is checked.
      ConstraintLayout cabinetView = (ConstraintLayout) rootView;

      // cardsRecyclerView is checked before recycler_view. If both are absent, the error names
      // cardsRecyclerView.
      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCabinetNewBinding((ConstraintLayout) rootView, cabinetView,
          cardsRecyclerView, recyclerView);
    }
    // Reports the id left by the break, which is that of the first list that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
