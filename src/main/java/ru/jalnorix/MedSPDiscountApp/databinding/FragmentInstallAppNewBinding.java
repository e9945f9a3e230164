/*
 * Holds typed references to the views of the fragment_install_app_new layout: thirteen required
 * children under a CoordinatorLayout root. The inflate overloads build the layout and delegate to
 * bind, and bind also works on a root inflated elsewhere. bind searches for each child by id in a
 * fixed order. It breaks out at the first one not found and throws with that id's resource name;
 * otherwise it hands all thirteen to the private constructor, so every public field of a returned
 * instance is non-null.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentInstallAppNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton androidRB;

  /**
   * Bound from id authentication_view; every other field here is bound from an id spelled the same
   * as the field.
   */
  @NonNull
  public final CardView authenticationView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ConstraintLayout imageWithRadioContainer;

  @NonNull
  public final RadioButton iosRB;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RadioGroup osRG;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final RadioButton refRB;

  /**
   * shareButton is typed TextView, so only TextView members are available without a cast.
   */
  @NonNull
  public final TextView shareButton;

  /**
   * Stores views that bind has already found and checks nothing itself.
   */
  private FragmentInstallAppNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton androidRB, @NonNull CardView authenticationView,
      @NonNull TextView closeBtn, @NonNull TextView descTV, @NonNull TextView descTextView,
      @NonNull TextView headerTextView, @NonNull ConstraintLayout imageWithRadioContainer,
      @NonNull RadioButton iosRB, @NonNull ConstraintLayout llContent, @NonNull RadioGroup osRG,
      @NonNull ImageView qrCodeImg, @NonNull RadioButton refRB, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.androidRB = androidRB;
    this.authenticationView = authenticationView;
    this.closeBtn = closeBtn;
    this.descTV = descTV;
    this.descTextView = descTextView;
    this.headerTextView = headerTextView;
    this.imageWithRadioContainer = imageWithRadioContainer;
    this.iosRB = iosRB;
    this.llContent = llContent;
    this.osRG = osRG;
    this.qrCodeImg = qrCodeImg;
    this.refRB = refRB;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallAppNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallAppNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout's own root instead of parent, so bind
    // receives the CoordinatorLayout it casts.
    View root = inflater.inflate(R.layout.fragment_install_app_new, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallAppNewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each step overwrites id before searching, so after a break id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.androidRB;
      RadioButton androidRB = ViewBindings.findChildViewById(rootView, id);
      if (androidRB == null) {
        break missingId;
      }

      id = R.id.authentication_view;
      CardView authenticationView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.imageWithRadioContainer;
      ConstraintLayout imageWithRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageWithRadioContainer == null) {
        break missingId;
      }

      id = R.id.iosRB;
      RadioButton iosRB = ViewBindings.findChildViewById(rootView, id);
      if (iosRB == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.osRG;
      RadioGroup osRG = ViewBindings.findChildViewById(rootView, id);
      if (osRG == null) {
        break missingId;
      }

      id = R.id.qrCodeImg;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.refRB;
      RadioButton refRB = ViewBindings.findChildViewById(rootView, id);
      if (refRB == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentInstallAppNewBinding((CoordinatorLayout) rootView, androidRB,
          authenticationView, closeBtn, descTV, descTextView, headerTextView,
          imageWithRadioContainer, iosRB, llContent, osRG, qrCodeImg, refRB, shareButton);
    }
    // Example: if descTextView is absent while androidRB through descTV exist, the break comes
    // after the fifth lookup, and the message names the resource in the form
    // package:id/descTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
