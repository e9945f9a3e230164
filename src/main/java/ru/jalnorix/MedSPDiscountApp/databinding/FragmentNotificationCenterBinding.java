/*
 * Binds the fragment_notification_center layout to two typed fields, an error text view and a
 * notifications RecyclerView, through the same inflate-then-bind path. inflate builds the view
 * tree, and bind looks up both children and builds the binding. If a child is missing, bind throws
 * a NullPointerException naming the first id it could not find.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentNotificationCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoError;

  @NonNull
  public final RecyclerView recyclerViewNotifications;

  private FragmentNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoError, @NonNull RecyclerView recyclerViewNotifications) {
    this.rootView = rootView;
    this.infoError = infoError;
    this.recyclerViewNotifications = recyclerViewNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching is done separately below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // info_error is checked before recycler_view_notifications, so if both are absent the
      // message names info_error.
      id = R.id.info_error;
      TextView infoError = ViewBindings.findChildViewById(rootView, id);
      if (infoError == null) {
        break missingId;
      }

      id = R.id.recycler_view_notifications;
      RecyclerView recyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotifications == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown, but only after both lookups have succeeded.
      return new FragmentNotificationCenterBinding((ConstraintLayout) rootView, infoError,
          recyclerViewNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
