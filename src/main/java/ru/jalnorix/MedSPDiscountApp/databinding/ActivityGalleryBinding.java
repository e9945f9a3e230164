/*
 * Holds typed references to the four required child views of the gallery layout and its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by ID. If
 * any child is absent, bind throws with that ID's resource name.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import ru.jalnorix.MedSPDiscountApp.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteMessageButton;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageButton shareMessageButton;

  @NonNull
  public final TextView textReturn;

  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteMessageButton, @NonNull PhotoView photoView,
      @NonNull ImageButton shareMessageButton, @NonNull TextView textReturn) {
    this.rootView = rootView;
    this.deleteMessageButton = deleteMessageButton;
    this.photoView = photoView;
    this.shareMessageButton = shareMessageButton;
    this.textReturn = textReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the parent only supplies layout parameters. attachToParent set
    // to true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup breaks out of the block, id still holds the
    // first missing view's ID for the message.
    missingId: {
      id = R.id.deleteMessageButton;
      ImageButton deleteMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessageButton == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.shareMessageButton;
      ImageButton shareMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareMessageButton == null) {
        break missingId;
      }

      id = R.id.textReturn;
      TextView textReturn = ViewBindings.findChildViewById(rootView, id);
      if (textReturn == null) {
        break missingId;
      }

      // Casts the root without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, deleteMessageButton, photoView,
          shareMessageButton, textReturn);
    }
    // Gives the full resource name, in the form package:id/name, of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
