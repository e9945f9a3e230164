/*
 * Holds typed references to the three children of the fragment_invite_friend_new layout under a
 * FrameLayout root. These are a ComposeView, an error TextView and a nested binding object built
 * from the view with id progressBar. inflate builds the layout and defers to bind, which finds
 * each child by id in that order and throws with the resource name of the first one absent.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentInviteFriendNewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeViewInviteFriendNew;

  @NonNull
  public final TextView error;

  @NonNull
  public final OnlineShopProgressBarBinding progressBar;

  private FragmentInviteFriendNewBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeViewInviteFriendNew, @NonNull TextView error,
      @NonNull OnlineShopProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.composeViewInviteFriendNew = composeViewInviteFriendNew;
    this.error = error;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of parent, so bind searches and
    // casts the right view. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_invite_friend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendNewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.composeViewInviteFriendNew;
      ComposeView composeViewInviteFriendNew = ViewBindings.findChildViewById(rootView, id);
      if (composeViewInviteFriendNew == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate straight out, bypassing the missingId message.
      OnlineShopProgressBarBinding binding_progressBar = OnlineShopProgressBarBinding.bind(progressBar);

      // The cast throws ClassCastException unless rootView is a FrameLayout.
      return new FragmentInviteFriendNewBinding((FrameLayout) rootView,
          composeViewInviteFriendNew, error, binding_progressBar);
    }
    // Example: an absent error view breaks after the second lookup, so id is R.id.error and the
    // message ends with package:id/error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
