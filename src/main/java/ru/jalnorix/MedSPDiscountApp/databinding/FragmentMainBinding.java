/*
 * Holds typed references to the views of the fragment_main layout, so callers can reach each
 * widget without doing their own id lookups. Instances come only from bind, which is reached
 * directly or through either inflate overload. bind resolves every required child id under the
 * root in a fixed order and hands the results to the private constructor, which stores them in
 * public final fields. If any id has no matching view, the lookup stops at the first such id and a
 * NullPointerException naming that resource is thrown, so no partly filled binding is returned.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Each public field refers to one view of the bound tree and is set once in the constructor.
 * Adding or removing a required view therefore means changing four places together: the field, the
 * constructor parameter, the lookup in bind and the argument in bind's return statement.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as the public view field,
   * because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six buttons action1 to action6 are looked up first, under ids action_1 to action_6. A
   * layout missing one of them reports that id before any view checked later.
   */
  @NonNull
  public final Button action1;

  @NonNull
  public final Button action2;

  @NonNull
  public final Button action3;

  @NonNull
  public final Button action4;

  @NonNull
  public final Button action5;

  @NonNull
  public final Button action6;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final ConstraintLayout barcodeView;

  @NonNull
  public final ConstraintLayout bottomLabelView;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * Guideline is a ConstraintLayout helper view, but bind still requires it like any other child,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final TextView closeBarcodeHint;

  @NonNull
  public final TextView colon1;

  @NonNull
  public final TextView colon2;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ConstraintLayout discountBackground;

  @NonNull
  public final ImageView discountBackgroundImage;

  @NonNull
  public final TextView discountHint;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final ConstraintLayout discountView;

  @NonNull
  public final TextView emptyActionHint;

  @NonNull
  public final TextView hoursLabel;

  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final TextView leftMoney;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView minutesLabel;

  @NonNull
  public final TextView onlineShopLabel;

  @NonNull
  public final TextView onlineShopWebsite;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView percentDiscount;

  @NonNull
  public final TextView percentSymbol;

  @NonNull
  public final TextView pressHint;

  /**
   * The hours, minutes and seconds progress bars are each found by their own id. Nothing in this
   * class sets their values.
   */
  @NonNull
  public final ProgressBar progressHours;

  @NonNull
  public final ProgressBar progressMinutes;

  @NonNull
  public final ProgressBar progressSeconds;

  @NonNull
  public final TextView secondsLabel;

  @NonNull
  public final TextView untilEndDiscountHint;

  /**
   * Not found by id: bind fills it by casting the root itself, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final ImageView wave1;

  @NonNull
  public final ImageView wave2;

  @NonNull
  public final TextView yourDiscountBarcode;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view argument for null. The parameter order must match the argument order in bind's return
   * statement. Many parameters share a type, so a swap would still compile but would bind the
   * wrong view.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button action1,
      @NonNull Button action2, @NonNull Button action3, @NonNull Button action4,
      @NonNull Button action5, @NonNull Button action6, @NonNull TextView appTitle,
      @NonNull ImageView barcode, @NonNull ConstraintLayout barcodeView,
      @NonNull ConstraintLayout bottomLabelView, @NonNull ConstraintLayout bottomView,
      @NonNull Guideline center, @NonNull TextView closeBarcodeHint, @NonNull TextView colon1,
      @NonNull TextView colon2, @NonNull TextView descriptionView,
      @NonNull ConstraintLayout discountBackground, @NonNull ImageView discountBackgroundImage,
      @NonNull TextView discountHint, @NonNull ImageView discountImage,
      @NonNull TextView discountTitle, @NonNull TextView discountValue,
      @NonNull ConstraintLayout discountView, @NonNull TextView emptyActionHint,
      @NonNull TextView hoursLabel, @NonNull ConstraintLayout infoView,
      @NonNull TextView leftMoney, @NonNull ImageView logo, @NonNull TextView minutesLabel,
      @NonNull TextView onlineShopLabel, @NonNull TextView onlineShopWebsite,
      @NonNull TextView percent, @NonNull TextView percentDiscount, @NonNull TextView percentSymbol,
      @NonNull TextView pressHint, @NonNull ProgressBar progressHours,
      @NonNull ProgressBar progressMinutes, @NonNull ProgressBar progressSeconds,
      @NonNull TextView secondsLabel, @NonNull TextView untilEndDiscountHint,
      @NonNull ConstraintLayout view, @NonNull ImageView wave1, @NonNull ImageView wave2,
      @NonNull TextView yourDiscountBarcode) {
    // These are plain assignments with no checks of their own; the non-null guarantee on every
    // field rests entirely on bind.
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.action5 = action5;
    this.action6 = action6;
    this.appTitle = appTitle;
    this.barcode = barcode;
    this.barcodeView = barcodeView;
    this.bottomLabelView = bottomLabelView;
    this.bottomView = bottomView;
    this.center = center;
    this.closeBarcodeHint = closeBarcodeHint;
    this.colon1 = colon1;
    this.colon2 = colon2;
    this.descriptionView = descriptionView;
    this.discountBackground = discountBackground;
    this.discountBackgroundImage = discountBackgroundImage;
    this.discountHint = discountHint;
    this.discountImage = discountImage;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.discountView = discountView;
    this.emptyActionHint = emptyActionHint;
    this.hoursLabel = hoursLabel;
    this.infoView = infoView;
    this.leftMoney = leftMoney;
    this.logo = logo;
    this.minutesLabel = minutesLabel;
    this.onlineShopLabel = onlineShopLabel;
    this.onlineShopWebsite = onlineShopWebsite;
    this.percent = percent;
    this.percentDiscount = percentDiscount;
    this.percentSymbol = percentSymbol;
    this.pressHint = pressHint;
    this.progressHours = progressHours;
    this.progressMinutes = progressMinutes;
    this.progressSeconds = progressSeconds;
    this.secondsLabel = secondsLabel;
    this.untilEndDiscountHint = untilEndDiscountHint;
    this.view = view;
    this.wave1 = wave1;
    this.wave2 = wave2;
    this.yourDiscountBarcode = yourDiscountBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by returning the root that was passed to bind, the top of the bound
    // view tree.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. With a null parent, LayoutInflater does
    // not resolve the root's layout parameters against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only as the source of layout parameters, then adds the root to parent by hand when
   * attachToParent is true. In that case parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent. bind needs
    // that root both to search for the children and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so a layout that lacks a required view is already
      // inside parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every required child is found under rootView. rootView must be a
   * ConstraintLayout: once all lookups before the cast succeed, a different root class makes the
   * cast throw a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    // For example, if action_1 through app_title resolve but barcode does not, id equals
    // R.id.barcode, and the message below names that resource.
    missingId: {
      id = R.id.action_1;
      // findChildViewById returns null when no view with the id is found, and each null check
      // relies on that. The generic result is cast to the declared local type at this call, so a
      // view of another class that carries this id fails with a ClassCastException rather than a
      // null.
      Button action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action_2;
      Button action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action_3;
      Button action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action_4;
      Button action4 = ViewBindings.findChildViewById(rootView, id);
      if (action4 == null) {
        break missingId;
      }

      id = R.id.action_5;
      Button action5 = ViewBindings.findChildViewById(rootView, id);
      if (action5 == null) {
        break missingId;
      }

      id = R.id.action_6;
      Button action6 = ViewBindings.findChildViewById(rootView, id);
      if (action6 == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_view;
      ConstraintLayout barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.bottom_label_view;
      ConstraintLayout bottomLabelView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.center;
      // A Guideline is looked up the same way as visible widgets; its type must still match, or
      // the assignment fails with a ClassCastException.
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.close_barcode_hint;
      TextView closeBarcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (closeBarcodeHint == null) {
        break missingId;
      }

      id = R.id.colon_1;
      TextView colon1 = ViewBindings.findChildViewById(rootView, id);
      if (colon1 == null) {
        break missingId;
      }

      id = R.id.colon_2;
      TextView colon2 = ViewBindings.findChildViewById(rootView, id);
      if (colon2 == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.discount_background;
      ConstraintLayout discountBackground = ViewBindings.findChildViewById(rootView, id);
      if (discountBackground == null) {
        break missingId;
      }

      id = R.id.discount_background_image;
      ImageView discountBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (discountBackgroundImage == null) {
        break missingId;
      }

      id = R.id.discount_hint;
      TextView discountHint = ViewBindings.findChildViewById(rootView, id);
      if (discountHint == null) {
        break missingId;
      }

      id = R.id.discount_image;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.discount_view;
      ConstraintLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.empty_action_hint;
      TextView emptyActionHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionHint == null) {
        break missingId;
      }

      id = R.id.hours_label;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.info_view;
      ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.left_money;
      TextView leftMoney = ViewBindings.findChildViewById(rootView, id);
      if (leftMoney == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.minutes_label;
      TextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.online_shop_label;
      TextView onlineShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlineShopLabel == null) {
        break missingId;
      }

      id = R.id.online_shop_website;
      TextView onlineShopWebsite = ViewBindings.findChildViewById(rootView, id);
      if (onlineShopWebsite == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percent_discount;
      TextView percentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (percentDiscount == null) {
        break missingId;
      }

      id = R.id.percent_symbol;
      TextView percentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (percentSymbol == null) {
        break missingId;
      }

      id = R.id.press_hint;
      TextView pressHint = ViewBindings.findChildViewById(rootView, id);
      if (pressHint == null) {
        break missingId;
      }

      id = R.id.progress_hours;
      // The three progress bars are checked in hours, minutes, seconds order, so if several are
      // missing the hours id is the one reported.
      ProgressBar progressHours = ViewBindings.findChildViewById(rootView, id);
      if (progressHours == null) {
        break missingId;
      }

      id = R.id.progress_minutes;
      ProgressBar progressMinutes = ViewBindings.findChildViewById(rootView, id);
      if (progressMinutes == null) {
        break missingId;
      }

      id = R.id.progress_seconds;
      ProgressBar progressSeconds = ViewBindings.findChildViewById(rootView, id);
      if (progressSeconds == null) {
        break missingId;
      }

      id = R.id.seconds_label;
      TextView secondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsLabel == null) {
        break missingId;
      }

      id = R.id.until_end_discount_hint;
      TextView untilEndDiscountHint = ViewBindings.findChildViewById(rootView, id);
      if (untilEndDiscountHint == null) {
        break missingId;
      }

      // No id lookup happens here, so this step can never take the missing-view path. It runs
      // after the untilEndDiscountHint lookup, so any missing earlier view is reported before a
      // wrong root class can surface as a ClassCastException.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.wave_1;
      ImageView wave1 = ViewBindings.findChildViewById(rootView, id);
      if (wave1 == null) {
        break missingId;
      }

      id = R.id.wave_2;
      ImageView wave2 = ViewBindings.findChildViewById(rootView, id);
      if (wave2 == null) {
        break missingId;
      }

      id = R.id.your_discount_barcode;
      TextView yourDiscountBarcode = ViewBindings.findChildViewById(rootView, id);
      if (yourDiscountBarcode == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The first argument and the view argument are
      // both rootView, which is why getRoot and the view field return the same object.
      return new FragmentMainBinding((ConstraintLayout) rootView, action1, action2, action3,
          action4, action5, action6, appTitle, barcode, barcodeView, bottomLabelView, bottomView,
          center, closeBarcodeHint, colon1, colon2, descriptionView, discountBackground,
          discountBackgroundImage, discountHint, discountImage, discountTitle, discountValue,
          discountView, emptyActionHint, hoursLabel, infoView, leftMoney, logo, minutesLabel,
          onlineShopLabel, onlineShopWebsite, percent, percentDiscount, percentSymbol, pressHint,
          progressHours, progressMinutes, progressSeconds, secondsLabel, untilEndDiscountHint, view,
          wave1, wave2, yourDiscountBarcode);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, so it points at the layout
    // id itself rather than at some later null dereference in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
