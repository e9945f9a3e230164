/*
 * Binds four views from R.layout.activity_story onto final fields: a FrameLayout, a
 * MaterialButton, a LinearLayout and a ViewPager2. inflate builds the tree, and bind resolves the
 * ids in a fixed order before calling the private constructor. A missing id ends in a
 * NullPointerException naming it, and the root must be a ConstraintLayout.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import ru.jalnorix.MedSPDiscountApp.R;

public final class ActivityStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout rather than a button class, so only View and FrameLayout methods are
   * reachable without a cast.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final MaterialButton goToButton;

  @NonNull
  public final LinearLayout progressIndicatorsContainer;

  @NonNull
  public final ViewPager2 slidesViewPager;

  private ActivityStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull MaterialButton goToButton,
      @NonNull LinearLayout progressIndicatorsContainer, @NonNull ViewPager2 slidesViewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.goToButton = goToButton;
    this.progressIndicatorsContainer = progressIndicatorsContainer;
    this.slidesViewPager = slidesViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves the id of the first null result for the
    // error message.
    missingId: {
      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.goToButton;
      MaterialButton goToButton = ViewBindings.findChildViewById(rootView, id);
      if (goToButton == null) {
        break missingId;
      }

      id = R.id.progressIndicatorsContainer;
      LinearLayout progressIndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.slidesViewPager;
      ViewPager2 slidesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (slidesViewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. This binding has no separate
      // view field, so getRoot is the only way to reach the root.
      return new ActivityStoryBinding((ConstraintLayout) rootView, closeButton, goToButton,
          progressIndicatorsContainer, slidesViewPager);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
