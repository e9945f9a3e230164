package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Binding for item_product_video, one video page of the product pager. videoViewItem is the media3
 * PlayerView the shared player is attached to.
 */
public final class ItemProductVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView videoViewItem;

  private ItemProductVideoBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull PlayerView videoViewItem) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.videoViewItem = videoViewItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always sees the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVideoBinding bind(@NonNull View rootView) {
    // Looks the views up in field order; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_view_item;
      PlayerView videoViewItem = ViewBindings.findChildViewById(rootView, id);
      if (videoViewItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws.
      return new ItemProductVideoBinding((FrameLayout) rootView, progressBar, videoViewItem);
    }
    // Names the first missing view by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
