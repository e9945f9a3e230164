/*
 * Binds the fragment_personal_info layout: a ComposeView, an error TextView and an included
 * progress bar, under a FrameLayout root. The inflate overloads only inflate and then delegate to
 * bind. bind's lookups run in field order and stop at the first absent view. Only after all three
 * are found is the root cast to FrameLayout and the instance built, so the private constructor
 * never receives a partial set.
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

public final class FragmentPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeViewPersonalInfo;

  @NonNull
  public final TextView error;

  @NonNull
  public final OnlineShopProgressBarBinding progressBar;

  private FragmentPersonalInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeViewPersonalInfo, @NonNull TextView error,
      @NonNull OnlineShopProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.composeViewPersonalInfo = composeViewPersonalInfo;
    this.error = error;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.composeViewPersonalInfo;
      // The result type is taken from the variable, so a view with this id but of another class
      // fails here with a ClassCastException rather than returning null.
      ComposeView composeViewPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (composeViewPersonalInfo == null) {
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
      OnlineShopProgressBarBinding binding_progressBar = OnlineShopProgressBarBinding.bind(progressBar);

      return new FragmentPersonalInfoBinding((FrameLayout) rootView, composeViewPersonalInfo, error,
          binding_progressBar);
    }
    // The id still holds the one whose lookup failed, e.g. R.id.error when only the TextView is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
