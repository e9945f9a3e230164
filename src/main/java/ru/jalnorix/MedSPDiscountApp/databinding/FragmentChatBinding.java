/*
 * Binds the fragment_chat layout to typed fields for a file-choose button, a message input area, a
 * loading overlay with its spinner, a message history list and a send button. Callers get an
 * instance from inflate, which delegates to bind, or call bind on an existing root. bind resolves
 * seven ids in order and throws a NullPointerException naming the first one it cannot find. The
 * eighth field, view, is not looked up; it is the root itself.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatChooseFileButton;

  @NonNull
  public final ConstraintLayout enterMessageView;

  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final RecyclerView messagesHistoryView;

  @NonNull
  public final EditText newMessageField;

  @NonNull
  public final ImageView sendMessageButton;

  /**
   * This is the same object as rootView: bind assigns the cast root here, so this field needs no
   * lookup and can never be the reported missing id.
   */
  @NonNull
  public final ConstraintLayout view;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatChooseFileButton, @NonNull ConstraintLayout enterMessageView,
      @NonNull ImageView loadingSpinner, @NonNull ConstraintLayout loadingView,
      @NonNull RecyclerView messagesHistoryView, @NonNull EditText newMessageField,
      @NonNull ImageView sendMessageButton, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.chatChooseFileButton = chatChooseFileButton;
    this.enterMessageView = enterMessageView;
    this.loadingSpinner = loadingSpinner;
    this.loadingView = loadingView;
    this.messagesHistoryView = messagesHistoryView;
    this.newMessageField = newMessageField;
    this.sendMessageButton = sendMessageButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the inflater returns the layout's root, and addView below
    // attaches it only when asked; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // The lookups run in the order shown, so if both loading_spinner and send_message_button are
    // absent, only loading_spinner is reported, because id still holds it when the break leaves
    // the block.
    missingId: {
      id = R.id.chat_choose_file_button;
      // The id names here use underscores (chat_choose_file_button), while the fields use camel
      // case; renaming an id in the layout means changing the R.id reference on this line.
      ImageView chatChooseFileButton = ViewBindings.findChildViewById(rootView, id);
      if (chatChooseFileButton == null) {
        break missingId;
      }

      id = R.id.enter_message_view;
      ConstraintLayout enterMessageView = ViewBindings.findChildViewById(rootView, id);
      if (enterMessageView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ImageView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.messages_history_view;
      RecyclerView messagesHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (messagesHistoryView == null) {
        break missingId;
      }

      id = R.id.new_message_field;
      EditText newMessageField = ViewBindings.findChildViewById(rootView, id);
      if (newMessageField == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      ImageView sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and again below, so a root of any other type
      // throws ClassCastException at this line.
      ConstraintLayout view = (ConstraintLayout) rootView;

      // Both rootView and view receive the same root, so getRoot() and the view field always
      // return one identical object.
      return new FragmentChatBinding((ConstraintLayout) rootView, chatChooseFileButton,
          enterMessageView, loadingSpinner, loadingView, messagesHistoryView, newMessageField,
          sendMessageButton, view);
    }
    // getResourceName converts the stored int into a readable package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
