/*
 * Binds the views of the fragment_item layout into one object of typed, final references, so
 * callers reach each widget without repeated lookups. inflate turns the layout resource into a
 * view tree, optionally adds it to a parent, and hands the root to bind. bind looks up every
 * required child by id in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The included progress bar is
 * wrapped in its own OnlineShopProgressBarBinding rather than stored as a plain view, and every
 * field is assigned once and never changed.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot
 * without knowing which layout it came from.
 */
public final class FragmentItemBinding implements ViewBinding {
  /**
   * The tree's root, kept private and exposed only through getRoot; bind fills it by casting the
   * view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatButton checkAvailability;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView closeHdButton;

  @NonNull
  public final FrameLayout hdContainer;

  @NonNull
  public final PageIndicatorView imagesPageIndicator;

  @NonNull
  public final TextView itemAvailability;

  @NonNull
  public final TextView itemAvailabilityState;

  @NonNull
  public final TextView itemBrand;

  @NonNull
  public final AppCompatButton itemButton;

  @NonNull
  public final TextView itemCloth;

  @NonNull
  public final TextView itemClothState;

  @NonNull
  public final TextView itemColor;

  @NonNull
  public final TextView itemColorState;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemDiscount;

  @NonNull
  public final NestedScrollView itemMainView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNewPrice;

  @NonNull
  public final TextView itemOldPrice;

  /**
   * Holds a nested binding, not a view: bind wraps the included layout's root, so that layout's
   * children are reached as this object's fields.
   */
  @NonNull
  public final OnlineShopProgressBarBinding itemProgressBar;

  @NonNull
  public final TextView itemSizeCalculator;

  @NonNull
  public final AppCompatButton notifyArrival;

  @NonNull
  public final RecyclerView otherColorsRecycler;

  @NonNull
  public final TextView otherColorsTitle;

  @NonNull
  public final RecyclerView sizesRecycler;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ViewPager2 viewPagerHdImages;

  /**
   * Private so that instances come only from bind, after every reference has been checked to be
   * non-null. The parameter order must match the argument order at the single call in bind: many
   * neighbouring parameters share the type TextView, so a swap would still compile but wire the
   * wrong widget.
   */
  private FragmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull AppCompatButton checkAvailability,
      @NonNull ConstraintLayout clItem, @NonNull ImageView closeHdButton,
      @NonNull FrameLayout hdContainer, @NonNull PageIndicatorView imagesPageIndicator,
      @NonNull TextView itemAvailability, @NonNull TextView itemAvailabilityState,
      @NonNull TextView itemBrand, @NonNull AppCompatButton itemButton,
      @NonNull TextView itemCloth, @NonNull TextView itemClothState, @NonNull TextView itemColor,
      @NonNull TextView itemColorState, @NonNull TextView itemDescription,
      @NonNull TextView itemDiscount, @NonNull NestedScrollView itemMainView,
      @NonNull TextView itemName, @NonNull TextView itemNewPrice, @NonNull TextView itemOldPrice,
      @NonNull OnlineShopProgressBarBinding itemProgressBar,
      @NonNull TextView itemSizeCalculator, @NonNull AppCompatButton notifyArrival,
      @NonNull RecyclerView otherColorsRecycler, @NonNull TextView otherColorsTitle,
      @NonNull RecyclerView sizesRecycler, @NonNull ViewPager2 viewPager2,
      @NonNull ViewPager2 viewPagerHdImages) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.checkAvailability = checkAvailability;
    this.clItem = clItem;
    this.closeHdButton = closeHdButton;
    this.hdContainer = hdContainer;
    this.imagesPageIndicator = imagesPageIndicator;
    this.itemAvailability = itemAvailability;
    this.itemAvailabilityState = itemAvailabilityState;
    this.itemBrand = itemBrand;
    this.itemButton = itemButton;
    this.itemCloth = itemCloth;
    this.itemClothState = itemClothState;
    this.itemColor = itemColor;
    this.itemColorState = itemColorState;
    this.itemDescription = itemDescription;
    this.itemDiscount = itemDiscount;
    this.itemMainView = itemMainView;
    this.itemName = itemName;
    this.itemNewPrice = itemNewPrice;
    this.itemOldPrice = itemOldPrice;
    this.itemProgressBar = itemProgressBar;
    this.itemSizeCalculator = itemSizeCalculator;
    this.notifyArrival = notifyArrival;
    this.otherColorsRecycler = otherColorsRecycler;
    this.otherColorsTitle = otherColorsTitle;
    this.sizesRecycler = sizesRecycler;
    this.viewPager2 = viewPager2;
    this.viewPagerHdImages = viewPagerHdImages;
  }

  /**
   * Returns the same root view that bind received, so a fragment can hand it back as its content
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not built for
   * any container; the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because inflating with true returns the parent
    // instead of the layout root, and bind needs the root. The parent is still passed so the
    // root's layout params are generated for that container.
    View root = inflater.inflate(R.layout.fragment_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 28 required ids under rootView and succeeds only if every lookup returns a view.
   * Lookups run in a fixed order, so when several views are absent only the first one in that
   * order is reported.
   */
  @NonNull
  public static FragmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the missing view's id. The block never completes normally, because it ends in
    // a return.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that failed. For
      // example, if cl_item is absent, the lookup two steps below returns null, id still holds
      // R.id.cl_item, and the exception reports that resource's name.
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.checkAvailability;
      AppCompatButton checkAvailability = ViewBindings.findChildViewById(rootView, id);
      if (checkAvailability == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.closeHdButton;
      ImageView closeHdButton = ViewBindings.findChildViewById(rootView, id);
      if (closeHdButton == null) {
        break missingId;
      }

      id = R.id.hdContainer;
      FrameLayout hdContainer = ViewBindings.findChildViewById(rootView, id);
      if (hdContainer == null) {
        break missingId;
      }

      id = R.id.imagesPageIndicator;
      PageIndicatorView imagesPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesPageIndicator == null) {
        break missingId;
      }

      id = R.id.itemAvailability;
      TextView itemAvailability = ViewBindings.findChildViewById(rootView, id);
      if (itemAvailability == null) {
        break missingId;
      }

      id = R.id.itemAvailabilityState;
      TextView itemAvailabilityState = ViewBindings.findChildViewById(rootView, id);
      if (itemAvailabilityState == null) {
        break missingId;
      }

      id = R.id.itemBrand;
      TextView itemBrand = ViewBindings.findChildViewById(rootView, id);
      if (itemBrand == null) {
        break missingId;
      }

      id = R.id.itemButton;
      AppCompatButton itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemCloth;
      TextView itemCloth = ViewBindings.findChildViewById(rootView, id);
      if (itemCloth == null) {
        break missingId;
      }

      id = R.id.itemClothState;
      TextView itemClothState = ViewBindings.findChildViewById(rootView, id);
      if (itemClothState == null) {
        break missingId;
      }

      id = R.id.itemColor;
      TextView itemColor = ViewBindings.findChildViewById(rootView, id);
      if (itemColor == null) {
        break missingId;
      }

      id = R.id.itemColorState;
      TextView itemColorState = ViewBindings.findChildViewById(rootView, id);
      if (itemColorState == null) {
        break missingId;
      }

      id = R.id.itemDescription;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemDiscount;
      TextView itemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.itemMainView;
      NestedScrollView itemMainView = ViewBindings.findChildViewById(rootView, id);
      if (itemMainView == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNewPrice;
      TextView itemNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemNewPrice == null) {
        break missingId;
      }

      id = R.id.itemOldPrice;
      TextView itemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOldPrice == null) {
        break missingId;
      }

      id = R.id.itemProgressBar;
      // Typed as plain View because this id belongs to the root of an included layout, whose
      // children are bound by OnlineShopProgressBarBinding.bind in the next step.
      View itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }
      // A failure inside the nested bind is thrown from there and does not pass through this
      // method's missingId handling.
      OnlineShopProgressBarBinding binding_itemProgressBar = OnlineShopProgressBarBinding.bind(itemProgressBar);

      id = R.id.itemSizeCalculator;
      TextView itemSizeCalculator = ViewBindings.findChildViewById(rootView, id);
      if (itemSizeCalculator == null) {
        break missingId;
      }

      id = R.id.notifyArrival;
      AppCompatButton notifyArrival = ViewBindings.findChildViewById(rootView, id);
      if (notifyArrival == null) {
        break missingId;
      }

      id = R.id.otherColorsRecycler;
      RecyclerView otherColorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherColorsRecycler == null) {
        break missingId;
      }

      id = R.id.otherColorsTitle;
      TextView otherColorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherColorsTitle == null) {
        break missingId;
      }

      id = R.id.sizesRecycler;
      RecyclerView sizesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sizesRecycler == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewPagerHdImages;
      ViewPager2 viewPagerHdImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHdImages == null) {
        break missingId;
      }

      // The cast assumes the supplied root is a ConstraintLayout, as in fragment_item. Passing any
      // other view type throws ClassCastException here, after all lookups have succeeded.
      return new FragmentItemBinding((ConstraintLayout) rootView, buttonsContainer,
          checkAvailability, clItem, closeHdButton, hdContainer, imagesPageIndicator,
          itemAvailability, itemAvailabilityState, itemBrand, itemButton, itemCloth, itemClothState,
          itemColor, itemColorState, itemDescription, itemDiscount, itemMainView, itemName,
          itemNewPrice, itemOldPrice, binding_itemProgressBar, itemSizeCalculator, notifyArrival,
          otherColorsRecycler, otherColorsTitle, sizesRecycler, viewPager2, viewPagerHdImages);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
