/*
 * Binds the notifications_list_item_was_read_without_header layout to a LinearLayout root plus
 * four child views: body section, card, body text and date text. inflate always routes through
 * bind, and bind builds an instance only after each of the four lookups succeeds. Compared with
 * NotificationsListItemWasReadWithHeaderBinding it has no notificationHeader or
 * tvNotificationHeader field.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class NotificationsListItemWasReadWithoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object getRoot returns; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final LinearLayout notificationBody;

  @NonNull
  public final CardView notificationItemCard;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final TextView tvNotificationDate;

  private NotificationsListItemWasReadWithoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull LinearLayout notificationBody,
      @NonNull CardView notificationItemCard, @NonNull TextView tvNotificationBody,
      @NonNull TextView tvNotificationDate) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.notificationBody = notificationBody;
    this.notificationItemCard = notificationItemCard;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationDate = tvNotificationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListItemWasReadWithoutHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemWasReadWithoutHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that root stays the inflated item; letting the
    // inflater attach would make it return parent instead.
    View root = inflater.inflate(R.layout.notifications_list_item_was_read_without_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemWasReadWithoutHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // On a null lookup, break carries control to the throw with id unchanged; e.g. if
    // notification_body and tv_notification_date are both absent, only notification_body is
    // reported, because the first null ends the search.
    missingId: {
      // ClassCastException here if the root is any other view type.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.notification_body;
      LinearLayout notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_item_card;
      CardView notificationItemCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemCard == null) {
        break missingId;
      }

      id = R.id.tv_notification_body;
      TextView tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = R.id.tv_notification_date;
      TextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      return new NotificationsListItemWasReadWithoutHeaderBinding((LinearLayout) rootView, itemRoot,
          notificationBody, notificationItemCard, tvNotificationBody, tvNotificationDate);
    }
    // The exception message carries the resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
