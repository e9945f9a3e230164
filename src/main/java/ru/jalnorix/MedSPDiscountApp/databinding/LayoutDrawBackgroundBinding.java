package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Binding for layout_draw_background, the four coloured image groups behind the active draw. Each
 * is an ImageView, so its colour filter can be animated.
 */
public final class LayoutDrawBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageGroupEndBottom;

  @NonNull
  public final ImageView imageGroupEndTop;

  @NonNull
  public final ImageView imageGroupStartBottom;

  @NonNull
  public final ImageView imageGroupStartTop;

  private LayoutDrawBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageGroupEndBottom, @NonNull ImageView imageGroupEndTop,
      @NonNull ImageView imageGroupStartBottom, @NonNull ImageView imageGroupStartTop) {
    this.rootView = rootView;
    this.imageGroupEndBottom = imageGroupEndBottom;
    this.imageGroupEndTop = imageGroupEndTop;
    this.imageGroupStartBottom = imageGroupStartBottom;
    this.imageGroupStartTop = imageGroupStartTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always sees the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_draw_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawBackgroundBinding bind(@NonNull View rootView) {
    // Looks the views up in field order; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_group_end_bottom;
      ImageView imageGroupEndBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupEndBottom == null) {
        break missingId;
      }

      id = R.id.image_group_end_top;
      ImageView imageGroupEndTop = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupEndTop == null) {
        break missingId;
      }

      id = R.id.image_group_start_bottom;
      ImageView imageGroupStartBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupStartBottom == null) {
        break missingId;
      }

      id = R.id.image_group_start_top;
      ImageView imageGroupStartTop = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupStartTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new LayoutDrawBackgroundBinding((ConstraintLayout) rootView, imageGroupEndBottom,
          imageGroupEndTop, imageGroupStartBottom, imageGroupStartTop);
    }
    // Names the first missing view by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
