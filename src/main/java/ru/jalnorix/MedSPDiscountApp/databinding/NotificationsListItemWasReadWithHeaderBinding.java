/*
 * Binds the notifications_list_item_was_read_with_header layout to typed fields: a LinearLayout
 * root with a header section, a body section, a card and three text views. inflate creates the
 * view tree and hands it to bind, and bind can also be called on a view inflated elsewhere.
 * Lookups run in field order and stop at the first absent id, so an instance exists only when all
 * six children were found.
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

public final class NotificationsListItemWasReadWithHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself; bind does not search for it.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final LinearLayout notificationBody;

  @NonNull
  public final LinearLayout notificationHeader;

  @NonNull
  public final CardView notificationItemCard;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final TextView tvNotificationDate;

  @NonNull
  public final TextView tvNotificationHeader;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private NotificationsListItemWasReadWithHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull LinearLayout notificationBody,
      @NonNull LinearLayout notificationHeader, @NonNull CardView notificationItemCard,
      @NonNull TextView tvNotificationBody, @NonNull TextView tvNotificationDate,
      @NonNull TextView tvNotificationHeader) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.notificationBody = notificationBody;
    this.notificationHeader = notificationHeader;
    this.notificationItemCard = notificationItemCard;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationHeader = tvNotificationHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent, nothing attached.
   */
  @NonNull
  public static NotificationsListItemWasReadWithHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemWasReadWithHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item's own LinearLayout and not the parent;
    // parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.notifications_list_item_was_read_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout lacking a child throws here with the view already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemWasReadWithHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // Each null lookup leaves this block with id naming the absent view; e.g. a layout lacking
    // tv_notification_date reaches the throw with id equal to R.id.tv_notification_date, and
    // tv_notification_header is never looked up.
    missingId: {
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.notification_body;
      LinearLayout notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_header;
      LinearLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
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

      id = R.id.tv_notification_header;
      TextView tvNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationHeader == null) {
        break missingId;
      }

      return new NotificationsListItemWasReadWithHeaderBinding((LinearLayout) rootView, itemRoot,
          notificationBody, notificationHeader, notificationItemCard, tvNotificationBody,
          tvNotificationDate, tvNotificationHeader);
    }
    // getResourceName gives the id's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
