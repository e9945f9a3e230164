/*
 * Binds a row that holds a title text view and a second, plain view under a ConstraintLayout root.
 * The inflate overloads build the tree and call bind. bind looks up both children by ID and either
 * returns them as fields or throws a NullPointerException naming the first one absent.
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

public final class RowSimpleTextWithArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget type with this ID satisfies the lookup. Callers need a cast
   * to use anything beyond View methods.
   */
  @NonNull
  public final View view3;

  private RowSimpleTextWithArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull View view3) {
    this.rootView = rootView;
    this.title = title;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSimpleTextWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSimpleTextWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.row_simple_text_with_arrow, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSimpleTextWithArrowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // title is looked up before view3, so when both are missing, the error names title's ID.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This fails with a ClassCastException if the layout's root is not a ConstraintLayout.
      return new RowSimpleTextWithArrowBinding((ConstraintLayout) rootView, title, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
