/*
 * Holds typed references to the views of R.layout.activity_onboarding so callers reach them as
 * fields instead of repeating id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind resolves each required id below that root and passes the results to the
 * private constructor; it can also be called directly on a tree that already exists. Every field
 * is final and set once, and a missing id or a root that is not a ConstraintLayout stops
 * construction with an exception instead of leaving a null field.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Instances come only from bind or from the inflate overloads that call it, because the only
 * constructor is private; after construction no field can change.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * The tree root that bind received, cast to ConstraintLayout; getRoot returns it, and the public
   * field view refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * A ConstraintLayout Guideline, held like any other view and found by R.id.center.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final View fifthIndicator;

  /**
   * The six indicator fields are declared as plain View, so bind accepts any widget class
   * registered under each indicator id.
   */
  @NonNull
  public final View firstIndicator;

  @NonNull
  public final View fourthIndicator;

  @NonNull
  public final ConstraintLayout onboardingView;

  @NonNull
  public final View secondIndicator;

  @NonNull
  public final View sixthIndicator;

  /**
   * Each stageN container has its own TextView fields: three for stages 1, 4 and 6, and four for
   * stages 2, 3 and 5. bind looks up every one of them separately from the root, so this class
   * does not check that they sit inside their container.
   */
  @NonNull
  public final ConstraintLayout stage1;

  @NonNull
  public final TextView stage1Text1;

  @NonNull
  public final TextView stage1Text2;

  @NonNull
  public final TextView stage1Text3;

  @NonNull
  public final ConstraintLayout stage2;

  @NonNull
  public final TextView stage2Text1;

  @NonNull
  public final TextView stage2Text2;

  @NonNull
  public final TextView stage2Text3;

  @NonNull
  public final TextView stage2Text4;

  @NonNull
  public final ConstraintLayout stage3;

  @NonNull
  public final TextView stage3Text1;

  @NonNull
  public final TextView stage3Text2;

  @NonNull
  public final TextView stage3Text3;

  @NonNull
  public final TextView stage3Text4;

  @NonNull
  public final ConstraintLayout stage4;

  @NonNull
  public final TextView stage4Text1;

  @NonNull
  public final TextView stage4Text2;

  @NonNull
  public final TextView stage4Text3;

  @NonNull
  public final ConstraintLayout stage5;

  @NonNull
  public final TextView stage5Text1;

  @NonNull
  public final TextView stage5Text2;

  @NonNull
  public final TextView stage5Text3;

  @NonNull
  public final TextView stage5Text4;

  @NonNull
  public final ConstraintLayout stage6;

  @NonNull
  public final TextView stage6Text1;

  @NonNull
  public final TextView stage6Text2;

  @NonNull
  public final TextView stage6Text3;

  @NonNull
  public final View thirdIndicator;

  /**
   * Same object as rootView, because bind casts the root once more for it, so this field and
   * getRoot() always return the identical instance.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Only stores references. The argument order must match the call in bind: many parameters share
   * a type, so swapping two would still compile but would wire the wrong view to a field.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull Guideline center,
      @NonNull View fifthIndicator, @NonNull View firstIndicator, @NonNull View fourthIndicator,
      @NonNull ConstraintLayout onboardingView, @NonNull View secondIndicator,
      @NonNull View sixthIndicator, @NonNull ConstraintLayout stage1, @NonNull TextView stage1Text1,
      @NonNull TextView stage1Text2, @NonNull TextView stage1Text3, @NonNull ConstraintLayout stage2,
      @NonNull TextView stage2Text1, @NonNull TextView stage2Text2, @NonNull TextView stage2Text3,
      @NonNull TextView stage2Text4, @NonNull ConstraintLayout stage3,
      @NonNull TextView stage3Text1, @NonNull TextView stage3Text2, @NonNull TextView stage3Text3,
      @NonNull TextView stage3Text4, @NonNull ConstraintLayout stage4,
      @NonNull TextView stage4Text1, @NonNull TextView stage4Text2, @NonNull TextView stage4Text3,
      @NonNull ConstraintLayout stage5, @NonNull TextView stage5Text1,
      @NonNull TextView stage5Text2, @NonNull TextView stage5Text3, @NonNull TextView stage5Text4,
      @NonNull ConstraintLayout stage6, @NonNull TextView stage6Text1,
      @NonNull TextView stage6Text2, @NonNull TextView stage6Text3, @NonNull View thirdIndicator,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.center = center;
    this.fifthIndicator = fifthIndicator;
    this.firstIndicator = firstIndicator;
    this.fourthIndicator = fourthIndicator;
    this.onboardingView = onboardingView;
    this.secondIndicator = secondIndicator;
    this.sixthIndicator = sixthIndicator;
    this.stage1 = stage1;
    this.stage1Text1 = stage1Text1;
    this.stage1Text2 = stage1Text2;
    this.stage1Text3 = stage1Text3;
    this.stage2 = stage2;
    this.stage2Text1 = stage2Text1;
    this.stage2Text2 = stage2Text2;
    this.stage2Text3 = stage2Text3;
    this.stage2Text4 = stage2Text4;
    this.stage3 = stage3;
    this.stage3Text1 = stage3Text1;
    this.stage3Text2 = stage3Text2;
    this.stage3Text3 = stage3Text3;
    this.stage3Text4 = stage3Text4;
    this.stage4 = stage4;
    this.stage4Text1 = stage4Text1;
    this.stage4Text2 = stage4Text2;
    this.stage4Text3 = stage4Text3;
    this.stage5 = stage5;
    this.stage5Text1 = stage5Text1;
    this.stage5Text2 = stage5Text2;
    this.stage5Text3 = stage5Text3;
    this.stage5Text4 = stage5Text4;
    this.stage6 = stage6;
    this.stage6Text1 = stage6Text1;
    this.stage6Text2 = stage6Text2;
    this.stage6Text3 = stage6Text3;
    this.thirdIndicator = thirdIndicator;
    this.view = view;
  }

  /**
   * Satisfies ViewBinding by returning the root given to bind, whether it came from inflate or
   * from a caller-supplied tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attachment, the inflated root gets no parent-derived LayoutParams until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. A non-null parent still lets the inflater build LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached, so attachment does
    // not change which ids are found.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ConstraintLayout and whose descendants carry every
   * id looked up below; it does no inflation itself.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is assigned before
    // each lookup, so after a break it holds exactly the id that came back null. If several ids
    // are absent, only the first in this sequence is reported: with both stage_2 and
    // third_indicator missing, the message names stage_2.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById returns null when no view below rootView has the id. The result type is
      // inferred from the local's declared class, so a view of an unrelated class under this id
      // fails at the assignment with ClassCastException and does not take the missing-id path.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.fifth_indicator;
      // Declared as View, so only presence is checked here, not the widget class.
      View fifthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fifthIndicator == null) {
        break missingId;
      }

      id = R.id.first_indicator;
      View firstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicator == null) {
        break missingId;
      }

      id = R.id.fourth_indicator;
      View fourthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fourthIndicator == null) {
        break missingId;
      }

      id = R.id.onboarding_view;
      ConstraintLayout onboardingView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingView == null) {
        break missingId;
      }

      id = R.id.second_indicator;
      View secondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      id = R.id.sixth_indicator;
      View sixthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sixthIndicator == null) {
        break missingId;
      }

      id = R.id.stage_1;
      ConstraintLayout stage1 = ViewBindings.findChildViewById(rootView, id);
      if (stage1 == null) {
        break missingId;
      }

      id = R.id.stage_1_text_1;
      // A non-TextView under stage_1_text_1 would throw ClassCastException at this assignment; the
      // same holds for every stage text lookup below.
      TextView stage1Text1 = ViewBindings.findChildViewById(rootView, id);
      if (stage1Text1 == null) {
        break missingId;
      }

      id = R.id.stage_1_text_2;
      TextView stage1Text2 = ViewBindings.findChildViewById(rootView, id);
      if (stage1Text2 == null) {
        break missingId;
      }

      id = R.id.stage_1_text_3;
      TextView stage1Text3 = ViewBindings.findChildViewById(rootView, id);
      if (stage1Text3 == null) {
        break missingId;
      }

      id = R.id.stage_2;
      ConstraintLayout stage2 = ViewBindings.findChildViewById(rootView, id);
      if (stage2 == null) {
        break missingId;
      }

      id = R.id.stage_2_text_1;
      TextView stage2Text1 = ViewBindings.findChildViewById(rootView, id);
      if (stage2Text1 == null) {
        break missingId;
      }

      id = R.id.stage_2_text_2;
      TextView stage2Text2 = ViewBindings.findChildViewById(rootView, id);
      if (stage2Text2 == null) {
        break missingId;
      }

      id = R.id.stage_2_text_3;
      TextView stage2Text3 = ViewBindings.findChildViewById(rootView, id);
      if (stage2Text3 == null) {
        break missingId;
      }

      id = R.id.stage_2_text_4;
      TextView stage2Text4 = ViewBindings.findChildViewById(rootView, id);
      if (stage2Text4 == null) {
        break missingId;
      }

      id = R.id.stage_3;
      ConstraintLayout stage3 = ViewBindings.findChildViewById(rootView, id);
      if (stage3 == null) {
        break missingId;
      }

      id = R.id.stage_3_text_1;
      TextView stage3Text1 = ViewBindings.findChildViewById(rootView, id);
      if (stage3Text1 == null) {
        break missingId;
      }

      id = R.id.stage_3_text_2;
      TextView stage3Text2 = ViewBindings.findChildViewById(rootView, id);
      if (stage3Text2 == null) {
        break missingId;
      }

      id = R.id.stage_3_text_3;
      TextView stage3Text3 = ViewBindings.findChildViewById(rootView, id);
      if (stage3Text3 == null) {
        break missingId;
      }

      id = R.id.stage_3_text_4;
      TextView stage3Text4 = ViewBindings.findChildViewById(rootView, id);
      if (stage3Text4 == null) {
        break missingId;
      }

      id = R.id.stage_4;
      ConstraintLayout stage4 = ViewBindings.findChildViewById(rootView, id);
      if (stage4 == null) {
        break missingId;
      }

      id = R.id.stage_4_text_1;
      TextView stage4Text1 = ViewBindings.findChildViewById(rootView, id);
      if (stage4Text1 == null) {
        break missingId;
      }

      id = R.id.stage_4_text_2;
      TextView stage4Text2 = ViewBindings.findChildViewById(rootView, id);
      if (stage4Text2 == null) {
        break missingId;
      }

      id = R.id.stage_4_text_3;
      TextView stage4Text3 = ViewBindings.findChildViewById(rootView, id);
      if (stage4Text3 == null) {
        break missingId;
      }

      id = R.id.stage_5;
      ConstraintLayout stage5 = ViewBindings.findChildViewById(rootView, id);
      if (stage5 == null) {
        break missingId;
      }

      id = R.id.stage_5_text_1;
      TextView stage5Text1 = ViewBindings.findChildViewById(rootView, id);
      if (stage5Text1 == null) {
        break missingId;
      }

      id = R.id.stage_5_text_2;
      TextView stage5Text2 = ViewBindings.findChildViewById(rootView, id);
      if (stage5Text2 == null) {
        break missingId;
      }

      id = R.id.stage_5_text_3;
      TextView stage5Text3 = ViewBindings.findChildViewById(rootView, id);
      if (stage5Text3 == null) {
        break missingId;
      }

      id = R.id.stage_5_text_4;
      TextView stage5Text4 = ViewBindings.findChildViewById(rootView, id);
      if (stage5Text4 == null) {
        break missingId;
      }

      id = R.id.stage_6;
      ConstraintLayout stage6 = ViewBindings.findChildViewById(rootView, id);
      if (stage6 == null) {
        break missingId;
      }

      id = R.id.stage_6_text_1;
      TextView stage6Text1 = ViewBindings.findChildViewById(rootView, id);
      if (stage6Text1 == null) {
        break missingId;
      }

      id = R.id.stage_6_text_2;
      TextView stage6Text2 = ViewBindings.findChildViewById(rootView, id);
      if (stage6Text2 == null) {
        break missingId;
      }

      id = R.id.stage_6_text_3;
      TextView stage6Text3 = ViewBindings.findChildViewById(rootView, id);
      if (stage6Text3 == null) {
        break missingId;
      }

      id = R.id.third_indicator;
      // third_indicator is checked last, after all stage views, so it is named in the error only
      // when every earlier id was found.
      View thirdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (thirdIndicator == null) {
        break missingId;
      }

      // The root is cast only after all ids have resolved. A root of another class therefore
      // throws ClassCastException here, and only once no id is missing.
      ConstraintLayout view = (ConstraintLayout) rootView;

      // The first argument repeats the cast of rootView, so the rootView field and view hold one
      // object.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, bottomView, center,
          fifthIndicator, firstIndicator, fourthIndicator, onboardingView, secondIndicator,
          sixthIndicator, stage1, stage1Text1, stage1Text2, stage1Text3, stage2, stage2Text1,
          stage2Text2, stage2Text3, stage2Text4, stage3, stage3Text1, stage3Text2, stage3Text3,
          stage3Text4, stage4, stage4Text1, stage4Text2, stage4Text3, stage5, stage5Text1,
          stage5Text2, stage5Text3, stage5Text4, stage6, stage6Text1, stage6Text2, stage6Text3,
          thirdIndicator, view);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind, so callers never receive a binding with
    // any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
