/*
 * Wraps the size_item layout, whose root view is itself an AppCompatButton, so the root and
 * btnSize always refer to the same button. Callers either inflate the layout or hand in an
 * existing view. Both paths end in bind, which checks only that the view is not null and then
 * casts it.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.jalnorix.MedSPDiscountApp.R;

public final class SizeItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton btnSize;

  private SizeItemBinding(@NonNull AppCompatButton rootView, @NonNull AppCompatButton btnSize) {
    this.rootView = rootView;
    this.btnSize = btnSize;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent supplies only layout params; attaching
    // happens below through addView, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatButton btnSize = (AppCompatButton) rootView;

    return new SizeItemBinding((AppCompatButton) rootView, btnSize);
  }
}
