package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Binding for layout_enter_draw_button: the button image for entering the draw and the countdown
 * texts shown once the user is in.
 */
public final class LayoutEnterDrawButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvBeforeDrawDays;

  @NonNull
  public final TextView tvBeforeDrawTime;

  private LayoutEnterDrawButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvBeforeDrawDays,
      @NonNull TextView tvBeforeDrawTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvBeforeDrawDays = tvBeforeDrawDays;
    this.tvBeforeDrawTime = tvBeforeDrawTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterDrawButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterDrawButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always sees the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_enter_draw_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterDrawButtonBinding bind(@NonNull View rootView) {
    // Looks the views up in field order; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_before_draw_days;
      TextView tvBeforeDrawDays = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDrawDays == null) {
        break missingId;
      }

      id = R.id.tv_before_draw_time;
      TextView tvBeforeDrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDrawTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new LayoutEnterDrawButtonBinding((ConstraintLayout) rootView, imageView,
          tvBeforeDrawDays, tvBeforeDrawTime);
    }
    // Names the first missing view by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
