package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Binding for layout_draw_winner, the panel shown to a winner. layoutCert is the included
 * certificate layout, wrapped in its own binding.
 */
public final class LayoutDrawWinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ItemCertBinding layoutCert;

  private LayoutDrawWinnerBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ItemCertBinding layoutCert) {
    this.rootView = rootView;
    this.button = button;
    this.layoutCert = layoutCert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always sees the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_draw_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawWinnerBinding bind(@NonNull View rootView) {
    // Looks the views up in field order; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout_cert;
      View layoutCert = ViewBindings.findChildViewById(rootView, id);
      if (layoutCert == null) {
        break missingId;
      }
      ItemCertBinding binding_layoutCert = ItemCertBinding.bind(layoutCert);

      // The root must be a LinearLayout, otherwise this cast throws.
      return new LayoutDrawWinnerBinding((LinearLayout) rootView, button, binding_layoutCert);
    }
    // Names the first missing view by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
