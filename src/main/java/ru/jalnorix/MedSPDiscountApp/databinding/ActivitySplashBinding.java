/*
 * Gives typed access to the views of R.layout.activity_splash. The inflate overloads build the
 * tree and pass its root to bind, which looks up each id, casts the root to ConstraintLayout and
 * stores everything in final fields through the private constructor. If a lookup returns null,
 * bind throws a NullPointerException that names the first missing id.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView topLine;

  /**
   * Same instance as rootView; bind takes it from the cast root and not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final ImageView wave1;

  @NonNull
  public final ImageView wave2;

  @NonNull
  public final ConstraintLayout welcomeView;

  /**
   * Only stores references. Several parameters share ImageView or ConstraintLayout, so the order
   * in the call from bind must match this list exactly.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appTitle,
      @NonNull ImageView bottomLine, @NonNull TextView descriptionView,
      @NonNull ImageView loadingSpinner, @NonNull ConstraintLayout loadingView,
      @NonNull ImageView logo, @NonNull ImageView topLine, @NonNull ConstraintLayout view,
      @NonNull ImageView wave1, @NonNull ImageView wave2, @NonNull ConstraintLayout welcomeView) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.bottomLine = bottomLine;
    this.descriptionView = descriptionView;
    this.loadingSpinner = loadingSpinner;
    this.loadingView = loadingView;
    this.logo = logo;
    this.topLine = topLine;
    this.view = view;
    this.wave1 = wave1;
    this.wave2 = wave2;
    this.welcomeView = welcomeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs LayoutParams here. The layout is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the error path after the block can name whichever id came
    // back null; with several missing, the first in this order is the one reported.
    missingId: {
      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ImageView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.topLine;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // This cast runs before wave1, wave2 and welcomeView are looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here even if those ids are also absent.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.wave1;
      ImageView wave1 = ViewBindings.findChildViewById(rootView, id);
      if (wave1 == null) {
        break missingId;
      }

      id = R.id.wave2;
      ImageView wave2 = ViewBindings.findChildViewById(rootView, id);
      if (wave2 == null) {
        break missingId;
      }

      id = R.id.welcomeView;
      ConstraintLayout welcomeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }

      // The first argument casts rootView again, so rootView and view refer to one object.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appTitle, bottomLine,
          descriptionView, loadingSpinner, loadingView, logo, topLine, view, wave1, wave2,
          welcomeView);
    }
    // Reached only by a break; the full resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
