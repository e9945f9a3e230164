/*
 * Holds typed references to the views of the row_layout_message layout, so callers reach them
 * without their own id lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up sixteen child views by id, in a fixed order. If all are
 * found, it hands them with the root to the private constructor. Every field is final and set once
 * there, so a binding always points at one tree; getRoot gives back that tree's ConstraintLayout
 * for the caller to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.jalnorix.MedSPDiscountApp.R;

public final class RowLayoutMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout chatViewManager;

  @NonNull
  public final ConstraintLayout chatViewUser;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final TextView dateManager;

  @NonNull
  public final TextView dateUser;

  @NonNull
  public final ShapeableImageView linkImageManager;

  @NonNull
  public final ShapeableImageView linkImageUser;

  @NonNull
  public final TextView messageManager;

  @NonNull
  public final TextView messageUser;

  @NonNull
  public final ConstraintLayout messageViewManager;

  @NonNull
  public final ConstraintLayout messageViewUser;

  @NonNull
  public final TextView nameManager;

  @NonNull
  public final TextView newDateLabel;

  @NonNull
  public final ImageView statusUser;

  /**
   * The child with id R.id.view, a separate ConstraintLayout inside the tree, not the root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout view;

  private RowLayoutMessageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout chatViewManager, @NonNull ConstraintLayout chatViewUser,
      @NonNull ConstraintLayout dateContainer, @NonNull TextView dateManager,
      @NonNull TextView dateUser, @NonNull ShapeableImageView linkImageManager,
      @NonNull ShapeableImageView linkImageUser, @NonNull TextView messageManager,
      @NonNull TextView messageUser, @NonNull ConstraintLayout messageViewManager,
      @NonNull ConstraintLayout messageViewUser, @NonNull TextView nameManager,
      @NonNull TextView newDateLabel, @NonNull ImageView statusUser,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chatViewManager = chatViewManager;
    this.chatViewUser = chatViewUser;
    this.dateContainer = dateContainer;
    this.dateManager = dateManager;
    this.dateUser = dateUser;
    this.linkImageManager = linkImageManager;
    this.linkImageUser = linkImageUser;
    this.messageManager = messageManager;
    this.messageUser = messageUser;
    this.messageViewManager = messageViewManager;
    this.messageViewUser = messageViewUser;
    this.nameManager = nameManager;
    this.newDateLabel = newDateLabel;
    this.statusUser = statusUser;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater can use parent only for the root's layout
    // params; the addView below attaches on request. When attachToParent is true, parent must not
    // be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_layout_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, so the error names the
    // first missing view: if message_user is absent, nine lookups succeed and the message names
    // message_user.
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches below rootView, so none of these ids can match the root itself.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chat_view_manager;
      ConstraintLayout chatViewManager = ViewBindings.findChildViewById(rootView, id);
      if (chatViewManager == null) {
        break missingId;
      }

      id = R.id.chat_view_user;
      ConstraintLayout chatViewUser = ViewBindings.findChildViewById(rootView, id);
      if (chatViewUser == null) {
        break missingId;
      }

      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_manager;
      TextView dateManager = ViewBindings.findChildViewById(rootView, id);
      if (dateManager == null) {
        break missingId;
      }

      id = R.id.date_user;
      TextView dateUser = ViewBindings.findChildViewById(rootView, id);
      if (dateUser == null) {
        break missingId;
      }

      id = R.id.link_image_manager;
      ShapeableImageView linkImageManager = ViewBindings.findChildViewById(rootView, id);
      if (linkImageManager == null) {
        break missingId;
      }

      id = R.id.link_image_user;
      ShapeableImageView linkImageUser = ViewBindings.findChildViewById(rootView, id);
      if (linkImageUser == null) {
        break missingId;
      }

      id = R.id.message_manager;
      TextView messageManager = ViewBindings.findChildViewById(rootView, id);
      if (messageManager == null) {
        break missingId;
      }

      id = R.id.message_user;
      TextView messageUser = ViewBindings.findChildViewById(rootView, id);
      if (messageUser == null) {
        break missingId;
      }

      id = R.id.message_view_manager;
      ConstraintLayout messageViewManager = ViewBindings.findChildViewById(rootView, id);
      if (messageViewManager == null) {
        break missingId;
      }

      id = R.id.message_view_user;
      ConstraintLayout messageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (messageViewUser == null) {
        break missingId;
      }

      id = R.id.name_manager;
      TextView nameManager = ViewBindings.findChildViewById(rootView, id);
      if (nameManager == null) {
        break missingId;
      }

      id = R.id.new_date_label;
      TextView newDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (newDateLabel == null) {
        break missingId;
      }

      id = R.id.status_user;
      ImageView statusUser = ViewBindings.findChildViewById(rootView, id);
      if (statusUser == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new RowLayoutMessageBinding((ConstraintLayout) rootView, cardView, chatViewManager,
          chatViewUser, dateContainer, dateManager, dateUser, linkImageManager, linkImageUser,
          messageManager, messageUser, messageViewManager, messageViewUser, nameManager,
          newDateLabel, statusUser, view);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, which is readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
