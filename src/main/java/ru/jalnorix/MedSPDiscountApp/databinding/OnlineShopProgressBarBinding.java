/*
 * Wraps the online_shop_progress_bar layout, whose root is itself a ProgressBar with no bound
 * children, so binding is just a null check and a cast.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jalnorix.MedSPDiscountApp.R;

public final class OnlineShopProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private OnlineShopProgressBarBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineShopProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineShopProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the ProgressBar rather than the parent; addView handles attaching.
    View root = inflater.inflate(R.layout.online_shop_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineShopProgressBarBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a ProgressBar.
    return new OnlineShopProgressBarBinding((ProgressBar) rootView);
  }
}
