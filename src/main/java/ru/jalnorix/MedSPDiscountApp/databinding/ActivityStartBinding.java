/*
 * Gives typed access to the views of the activity_start layout, among them a welcome container, a
 * press-to-enter text, a loading container with its spinner, a logo and decorative images.
 * Instances come from bind, either directly on an existing root or through the inflate methods,
 * which inflate activity_start first. bind checks each required id in turn and throws at the first
 * one missing, so a returned binding has all of its views.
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

import ru.jalnorix.MedSPDiscountApp.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Private outer element, exposed through getRoot for the ViewBinding interface.
   */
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
  public final TextView pressToEnter;

  @NonNull
  public final ImageView topLine;

  /**
   * The root itself, obtained by a cast in bind rather than an id lookup, so it is the same object
   * as rootView.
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
   * Private, so only bind creates instances, after it has checked every lookup for null.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appTitle,
      @NonNull ImageView bottomLine, @NonNull TextView descriptionView,
      @NonNull ImageView loadingSpinner, @NonNull ConstraintLayout loadingView,
      @NonNull ImageView logo, @NonNull TextView pressToEnter, @NonNull ImageView topLine,
      @NonNull ConstraintLayout view, @NonNull ImageView wave1, @NonNull ImageView wave2,
      @NonNull ConstraintLayout welcomeView) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.bottomLine = bottomLine;
    this.descriptionView = descriptionView;
    this.loadingSpinner = loadingSpinner;
    this.loadingView = loadingView;
    this.logo = logo;
    this.pressToEnter = pressToEnter;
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
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens through addView,
    // so the inflater returns the layout's own root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its id before looking it up, so a null result breaks out of the block with
   * id naming the missing view. The first gap in field order is the one reported.
   */
  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      ImageView bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ImageView loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.press_to_enter;
      TextView pressToEnter = rootView.findViewById(id);
      if (pressToEnter == null) {
        break missingId;
      }

      id = R.id.top_line;
      ImageView topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. This cast runs before the wave_1, wave_2 and
      // welcome_view checks, so a root of the wrong type fails here first.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.wave_1;
      ImageView wave1 = rootView.findViewById(id);
      if (wave1 == null) {
        break missingId;
      }

      id = R.id.wave_2;
      ImageView wave2 = rootView.findViewById(id);
      if (wave2 == null) {
        break missingId;
      }

      id = R.id.welcome_view;
      ConstraintLayout welcomeView = rootView.findViewById(id);
      if (welcomeView == null) {
        break missingId;
      }

      return new ActivityStartBinding((ConstraintLayout) rootView, appTitle, bottomLine,
          descriptionView, loadingSpinner, loadingView, logo, pressToEnter, topLine, view, wave1,
          wave2, welcomeView);
    }
    // Reached only through a break. getResourceName converts the int id to its full resource name
    // so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
