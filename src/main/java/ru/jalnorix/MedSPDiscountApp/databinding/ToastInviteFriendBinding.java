/*
 * Binds toast_invite_friend, a CardView with two texts, description and descriptionError, and an
 * icon. Unlike the other toast bindings it carries a second text, and both texts must be present
 * for bind to succeed. bind is the only place the tree is checked; both inflate overloads delegate
 * to it.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class ToastInviteFriendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionError;

  @NonNull
  public final ImageView icon;

  private ToastInviteFriendBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull TextView descriptionError, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionError = descriptionError;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent's layout params apply; the root is then added to the
    // parent only when attachToParent is true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.toast_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastInviteFriendBinding bind(@NonNull View rootView) {
    // Checks run description, descriptionError, icon; the first missing one ends the block and
    // only that ID is reported, so a layout lacking two of them names just the earlier one.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionError;
      TextView descriptionError = ViewBindings.findChildViewById(rootView, id);
      if (descriptionError == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is both the wrapper's root and the card, cast after all three lookups pass.
      return new ToastInviteFriendBinding((CardView) rootView, description, descriptionError,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
