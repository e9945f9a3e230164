/*
 * Binds the fragment_draw_result layout, whose CoordinatorLayout root holds a card, a FrameLayout
 * container and two included layouts wrapped in LayoutDrawLooserBinding and
 * LayoutDrawWinnerBinding. Both inflate paths end in bind, which requires all four ids to be
 * present and throws naming the first one missing.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentDrawResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView authenticationView;

  @NonNull
  public final FrameLayout container;

  /**
   * Both included layouts are required and bound together, so every instance carries a looser
   * binding and a winner binding at once.
   */
  @NonNull
  public final LayoutDrawLooserBinding looser;

  @NonNull
  public final LayoutDrawWinnerBinding winner;

  private FragmentDrawResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView authenticationView, @NonNull FrameLayout container,
      @NonNull LayoutDrawLooserBinding looser, @NonNull LayoutDrawWinnerBinding winner) {
    this.rootView = rootView;
    this.authenticationView = authenticationView;
    this.container = container;
    this.looser = looser;
    this.winner = winner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_draw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.authentication_view;
      CardView authenticationView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.looser;
      // Found as a plain View and passed to LayoutDrawLooserBinding.bind only after the null
      // check; the winner layout below is handled the same way.
      View looser = ViewBindings.findChildViewById(rootView, id);
      if (looser == null) {
        break missingId;
      }
      LayoutDrawLooserBinding binding_looser = LayoutDrawLooserBinding.bind(looser);

      id = R.id.winner;
      View winner = ViewBindings.findChildViewById(rootView, id);
      if (winner == null) {
        break missingId;
      }
      LayoutDrawWinnerBinding binding_winner = LayoutDrawWinnerBinding.bind(winner);

      // The root is cast to CoordinatorLayout here; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentDrawResultBinding((CoordinatorLayout) rootView, authenticationView,
          container, binding_looser, binding_winner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
