/*
 * Binds the ratingdialog layout: a LinearLayout root, exposed both through getRoot and the
 * linearlayout field, and one TextView with id textView. inflate creates the tree and passes it to
 * bind, which throws if textView is absent.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class RatingdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView textView;

  private RatingdialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearlayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearlayout = linearlayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is this layout's LinearLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.ratingdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingdialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // If the textView lookup returns null, control skips the return and reaches the throw with id
    // equal to R.id.textView.
    missingId: {
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RatingdialogBinding((LinearLayout) rootView, linearlayout, textView);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
