/*
 * Wraps the row_dropdown_menu_item layout, whose root is a single TextView with no children to
 * look up, so binding reduces to a null check and a cast.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jalnorix.MedSPDiscountApp.R;

public final class RowDropdownMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RowDropdownMenuItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the TextView itself and can be attached below.
    View root = inflater.inflate(R.layout.row_dropdown_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDropdownMenuItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation gives no runtime guard, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new RowDropdownMenuItemBinding((TextView) rootView);
  }
}
