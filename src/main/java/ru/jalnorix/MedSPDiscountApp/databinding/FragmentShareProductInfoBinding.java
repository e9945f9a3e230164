/*
 * Binds the fragment_share_product_info layout, rooted in a CoordinatorLayout, to eight typed
 * children: a LinearLayout, three AppCompatButtons, a ConstraintLayout, a ProgressBar, a CardView
 * and a plain View. The inflate overloads produce the root and pass it to bind. bind checks each
 * id in turn and keeps the last tried id in a local, so the failure path can name it. It
 * constructs the binding only once all eight are found.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentShareProductInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatButton imageButton;

  @NonNull
  public final AppCompatButton linkButton;

  @NonNull
  public final AppCompatButton nameButton;

  @NonNull
  public final ConstraintLayout productAvailabilityCl;

  /**
   * A plain ProgressBar found directly, unlike the other layouts here that keep a nested
   * OnlineShopProgressBarBinding for their progress bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView shareView;

  @NonNull
  public final View view2;

  private FragmentShareProductInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatButton imageButton,
      @NonNull AppCompatButton linkButton, @NonNull AppCompatButton nameButton,
      @NonNull ConstraintLayout productAvailabilityCl, @NonNull ProgressBar progressBar,
      @NonNull CardView shareView, @NonNull View view2) {
    this.rootView = rootView;
    this.content = content;
    this.imageButton = imageButton;
    this.linkButton = linkButton;
    this.nameButton = nameButton;
    this.productAvailabilityCl = productAvailabilityCl;
    this.progressBar = progressBar;
    this.shareView = shareView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareProductInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with a single
    // break instead of repeating the throw eight times.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageButton;
      // The three buttons are looked up separately by their own ids; reordering these steps only
      // changes which id is reported when several are missing.
      AppCompatButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.linkButton;
      AppCompatButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.nameButton;
      AppCompatButton nameButton = ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      id = R.id.product_availability_cl;
      ConstraintLayout productAvailabilityCl = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityCl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_view;
      CardView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every lookup has succeeded, so a wrong
      // root type surfaces as ClassCastException, not as a missing-view error.
      return new FragmentShareProductInfoBinding((CoordinatorLayout) rootView, content, imageButton,
          linkButton, nameButton, productAvailabilityCl, progressBar, shareView, view2);
    }
    // getResourceName turns the numeric id back into a readable name for the message, which is
    // carried by a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
