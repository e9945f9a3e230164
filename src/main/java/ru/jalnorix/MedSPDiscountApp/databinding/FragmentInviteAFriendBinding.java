/*
 * Holds typed references to the views of the fragment_invite_a_friend layout, under a
 * ConstraintLayout root, plus a nested binding object for the view with id progressBar. inflate
 * builds the layout and passes its root to bind. bind finds each required child by id in field
 * order, breaking out at the first one absent and throwing with its resource name. The progressBar
 * entry is looked up as a plain View and then passed to OnlineShopProgressBarBinding.bind before
 * the remaining lookups continue.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentInviteAFriendBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInvite;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView invites;

  /**
   * Typed as a plain View, so it offers only View members.
   */
  @NonNull
  public final View lineSeparator;

  /**
   * A binding object rather than a View, built in bind from the view found under R.id.progressBar.
   */
  @NonNull
  public final OnlineShopProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already found; no checks happen here.
   */
  private FragmentInviteAFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInvite, @NonNull ScrollView contentScrollView,
      @NonNull TextView error, @NonNull TextInputEditText etPhone,
      @NonNull TextInputLayout inputLayout, @NonNull TextView invites,
      @NonNull View lineSeparator, @NonNull OnlineShopProgressBarBinding progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.contentScrollView = contentScrollView;
    this.error = error;
    this.etPhone = etPhone;
    this.inputLayout = inputLayout;
    this.invites = invites;
    this.lineSeparator = lineSeparator;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteAFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteAFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root instead of parent, which bind
    // relies on for its lookups and its cast.
    View root = inflater.inflate(R.layout.fragment_invite_a_friend, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteAFriendBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Checks run in field order, so when both et_phone and tv_title are absent, only et_phone is
    // reported.
    missingId: {
      id = R.id.btn_invite;
      AppCompatButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.invites;
      TextView invites = ViewBindings.findChildViewById(rootView, id);
      if (invites == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly and skips the missingId
      // message; if the nested bind returns, lookups resume with recycler_view.
      OnlineShopProgressBarBinding binding_progressBar = OnlineShopProgressBarBinding.bind(progressBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentInviteAFriendBinding((ConstraintLayout) rootView, btnInvite,
          contentScrollView, error, etPhone, inputLayout, invites, lineSeparator, binding_progressBar,
          recyclerView, tvDescription, tvTitle);
    }
    // Example: an absent recycler_view stops the chain right after the progressBar step, and the
    // message ends with a resource name of the form package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
