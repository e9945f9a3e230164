/*
 * Binds the notifications_list_item_was_not_read_without_header layout to typed fields: its
 * LinearLayout root and six child views. Both inflate overloads end in bind, which can also take a
 * view inflated elsewhere. bind looks the children up in a fixed order and builds an instance only
 * when all are found, so no public field is ever null on a returned object.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class NotificationsListItemWasNotReadWithoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child: bind passes the same cast root for this and for rootView.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final LinearLayout notificationBody;

  @NonNull
  public final CardView notificationItemCard;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final TextView tvNotificationDate;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private NotificationsListItemWasNotReadWithoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull ImageView ivCircle,
      @NonNull LinearLayout notificationBody, @NonNull CardView notificationItemCard,
      @NonNull TextView tvDetail, @NonNull TextView tvNotificationBody,
      @NonNull TextView tvNotificationDate) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivCircle = ivCircle;
    this.notificationBody = notificationBody;
    this.notificationItemCard = notificationItemCard;
    this.tvDetail = tvDetail;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationDate = tvNotificationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListItemWasNotReadWithoutHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemWasNotReadWithoutHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent, while the
    // parent still supplies layout params; attaching is done below instead.
    View root = inflater.inflate(R.layout.notifications_list_item_was_not_read_without_header, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemWasNotReadWithoutHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id.
    int id;
    // A failed lookup breaks out past the return to the throw, with id still set to the view that
    // was not found; e.g. if iv_circle is found but notification_body is not, id stays
    // R.id.notification_body and the last four lookups are skipped.
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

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

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      return new NotificationsListItemWasNotReadWithoutHeaderBinding((LinearLayout) rootView,
          itemRoot, ivCircle, notificationBody, notificationItemCard, tvDetail, tvNotificationBody,
          tvNotificationDate);
    }
    // Turns the integer id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
