/*
 * Holds typed references to the twelve required children of the fragment_install_app layout, which
 * sit under a CoordinatorLayout root. Both inflate overloads build the layout and pass its root to
 * bind, and bind can also be called alone on a root inflated elsewhere. bind resolves the children
 * one by one in a fixed order. Only when every lookup succeeds does it pass them to the private
 * constructor, so no public field of a returned instance is null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentInstallAppBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton androidRB;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView descTV;

  /**
   * Guidelines are bound like any other child, so a layout without guideline12 fails bind even
   * though a Guideline draws nothing on screen.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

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
   * Does no checks of its own; only bind calls it, after every lookup has succeeded.
   */
  private FragmentInstallAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton androidRB, @NonNull CardView cardView, @NonNull TextView closeBtn,
      @NonNull TextView descTV, @NonNull Guideline guideline12, @NonNull Guideline guideline13,
      @NonNull ConstraintLayout imageWithRadioContainer, @NonNull RadioButton iosRB,
      @NonNull ConstraintLayout llContent, @NonNull RadioGroup osRG, @NonNull ImageView qrCodeImg,
      @NonNull RadioButton refRB) {
    this.rootView = rootView;
    this.androidRB = androidRB;
    this.cardView = cardView;
    this.closeBtn = closeBtn;
    this.descTV = descTV;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.imageWithRadioContainer = imageWithRadioContainer;
    this.iosRB = iosRB;
    this.llContent = llContent;
    this.osRG = osRG;
    this.qrCodeImg = qrCodeImg;
    this.refRB = refRB;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent; otherwise bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_install_app, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallAppBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first one that fails. When several views are
    // missing, only the earliest is reported; for example androidRB is reported before card_view,
    // and so on down the list.
    missingId: {
      id = R.id.androidRB;
      RadioButton androidRB = ViewBindings.findChildViewById(rootView, id);
      if (androidRB == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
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

      // The cast requires rootView to be this layout's CoordinatorLayout root; any other type
      // throws ClassCastException.
      return new FragmentInstallAppBinding((CoordinatorLayout) rootView, androidRB, cardView,
          closeBtn, descTV, guideline12, guideline13, imageWithRadioContainer, iosRB, llContent,
          osRG, qrCodeImg, refRB);
    }
    // id holds the id of the failed lookup. For example, an absent qrCodeImg gives a message
    // ending in its resource name, of the form package:id/qrCodeImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
