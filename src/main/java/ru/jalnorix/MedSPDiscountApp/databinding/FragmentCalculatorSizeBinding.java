/*
 * Holds typed references to the views of the fragment_calculator_size layout, so callers read
 * fields instead of repeating id lookups. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or calls bind on a root it already has. bind looks up each
 * required id in a fixed order and wraps three included sub-layouts in their own
 * LayoutCalcItemBinding. It then returns a fully populated instance, or throws an error naming the
 * first id it could not find. All fields are final, so the references stay fixed for the object's
 * lifetime.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * The constructor is private, so instances only come from bind, and every public field is
 * therefore non-null once an object exists.
 */
public final class FragmentCalculatorSizeBinding implements ViewBinding {
  /**
   * This is the root of the layout, kept private and exposed through getRoot; bind casts whatever
   * root it receives to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView calcResultCard;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final EditText chestET;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final TextView descTitleTV;

  @NonNull
  public final AppCompatImageView femaleImg;

  @NonNull
  public final EditText hipET;

  /**
   * This is not a plain view but the included sub-layout wrapped in its own binding, so its inner
   * views are reached through this object's fields; pantsLayout and robeLayout work the same way.
   */
  @NonNull
  public final LayoutCalcItemBinding jacketLayout;

  @NonNull
  public final AppCompatImageView maleImg;

  @NonNull
  public final LayoutCalcItemBinding pantsLayout;

  @NonNull
  public final LayoutCalcItemBinding robeLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RadioButton sexFemaleRB;

  @NonNull
  public final RadioButton sexMaleRB;

  @NonNull
  public final RadioGroup sexRG;

  /**
   * Stores the references exactly as given, without checks, because bind has already confirmed
   * each one is non-null before calling.
   */
  private FragmentCalculatorSizeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView calcResultCard, @NonNull ConstraintLayout cardLayout,
      @NonNull EditText chestET, @NonNull AppCompatImageView closeBtn, @NonNull TextView descTV,
      @NonNull TextView descTitleTV, @NonNull AppCompatImageView femaleImg, @NonNull EditText hipET,
      @NonNull LayoutCalcItemBinding jacketLayout, @NonNull AppCompatImageView maleImg,
      @NonNull LayoutCalcItemBinding pantsLayout, @NonNull LayoutCalcItemBinding robeLayout,
      @NonNull NestedScrollView scroll, @NonNull RadioButton sexFemaleRB,
      @NonNull RadioButton sexMaleRB, @NonNull RadioGroup sexRG) {
    this.rootView = rootView;
    this.calcResultCard = calcResultCard;
    this.cardLayout = cardLayout;
    this.chestET = chestET;
    this.closeBtn = closeBtn;
    this.descTV = descTV;
    this.descTitleTV = descTitleTV;
    this.femaleImg = femaleImg;
    this.hipET = hipET;
    this.jacketLayout = jacketLayout;
    this.maleImg = maleImg;
    this.pantsLayout = pantsLayout;
    this.robeLayout = robeLayout;
    this.scroll = scroll;
    this.sexFemaleRB = sexFemaleRB;
    this.sexMaleRB = sexMaleRB;
    this.sexRG = sexRG;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the inflater would otherwise return the
    // parent instead of the layout's own root, and bind needs that root; attaching happens by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_calculator_size, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculatorSizeBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it holding the id
    // that failed. For example, if chestET is absent, the lookups stop with id = R.id.chestET and
    // the views after it are never searched.
    missingId: {
      id = R.id.calcResultCard;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      CardView calcResultCard = ViewBindings.findChildViewById(rootView, id);
      if (calcResultCard == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.chestET;
      EditText chestET = ViewBindings.findChildViewById(rootView, id);
      if (chestET == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.descTitleTV;
      TextView descTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (descTitleTV == null) {
        break missingId;
      }

      id = R.id.femaleImg;
      AppCompatImageView femaleImg = ViewBindings.findChildViewById(rootView, id);
      if (femaleImg == null) {
        break missingId;
      }

      id = R.id.hipET;
      EditText hipET = ViewBindings.findChildViewById(rootView, id);
      if (hipET == null) {
        break missingId;
      }

      id = R.id.jacketLayout;
      View jacketLayout = ViewBindings.findChildViewById(rootView, id);
      if (jacketLayout == null) {
        break missingId;
      }
      // The found view is handed to LayoutCalcItemBinding.bind, so any failure inside that
      // sub-layout comes from that call rather than from the missingId path here.
      LayoutCalcItemBinding binding_jacketLayout = LayoutCalcItemBinding.bind(jacketLayout);

      id = R.id.maleImg;
      AppCompatImageView maleImg = ViewBindings.findChildViewById(rootView, id);
      if (maleImg == null) {
        break missingId;
      }

      id = R.id.pantsLayout;
      View pantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pantsLayout == null) {
        break missingId;
      }
      LayoutCalcItemBinding binding_pantsLayout = LayoutCalcItemBinding.bind(pantsLayout);

      id = R.id.robeLayout;
      View robeLayout = ViewBindings.findChildViewById(rootView, id);
      if (robeLayout == null) {
        break missingId;
      }
      LayoutCalcItemBinding binding_robeLayout = LayoutCalcItemBinding.bind(robeLayout);

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sexFemaleRB;
      RadioButton sexFemaleRB = ViewBindings.findChildViewById(rootView, id);
      if (sexFemaleRB == null) {
        break missingId;
      }

      id = R.id.sexMaleRB;
      RadioButton sexMaleRB = ViewBindings.findChildViewById(rootView, id);
      if (sexMaleRB == null) {
        break missingId;
      }

      id = R.id.sexRG;
      RadioGroup sexRG = ViewBindings.findChildViewById(rootView, id);
      if (sexRG == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type fails here with
      // a ClassCastException, even after every lookup has succeeded.
      return new FragmentCalculatorSizeBinding((CoordinatorLayout) rootView, calcResultCard,
          cardLayout, chestET, closeBtn, descTV, descTitleTV, femaleImg, hipET,
          binding_jacketLayout, maleImg, binding_pantsLayout, binding_robeLayout, scroll,
          sexFemaleRB, sexMaleRB, sexRG);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message reads as "Missing required view with ID: " followed
    // by something like pkg:id/chestET.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
