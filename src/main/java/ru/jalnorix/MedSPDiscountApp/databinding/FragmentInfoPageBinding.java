/*
 * Holds typed references to the views of the fragment_info_page layout. An instance comes from
 * inflate, which builds the layout and passes its root to bind, or from calling bind directly on a
 * root that was already inflated. bind looks up the five required children by id and builds the
 * object only when all of them are found; otherwise it throws, naming the first id that was not
 * found.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentInfoPageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type is narrowed to LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView currentLabel;

  @NonNull
  public final TextView previousLabel;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvContent;

  private FragmentInfoPageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView currentLabel, @NonNull TextView previousLabel,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.currentLabel = currentLabel;
    this.previousLabel = previousLabel;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of parent, which
    // is the view bind expects; any attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_info_page, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoPageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.previous_label;
      TextView previousLabel = ViewBindings.findChildViewById(rootView, id);
      if (previousLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not the layout's LinearLayout root.
      return new FragmentInfoPageBinding((LinearLayout) rootView, btnBack, currentLabel,
          previousLabel, toolbar, tvContent);
    }
    // Example: with no btn_back view, id still holds R.id.btn_back, so the message ends with its
    // resource name, of the form package:id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
