/*
 * Wraps the views of the fragment_discount_new layout in one object, so callers reach each child
 * and the nested progress-bar binding through typed final fields instead of repeated lookups.
 * Callers either use one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up every required child by id in a fixed order and
 * stops at the first one that is absent, throwing with that view's resource name. Otherwise it
 * passes all of them to the private constructor, so every instance holds a complete set of views.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentDiscountNewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView actionsRecyclerView;

  @NonNull
  public final CardView contactsCards;

  @NonNull
  public final TextView currentActions;

  @NonNull
  public final ConstraintLayout discountMainView;

  /**
   * Binding of the included progress-bar layout, built from the view found under the
   * discountProgressBar id rather than the raw view itself.
   */
  @NonNull
  public final OnlineShopProgressBarBinding discountProgressBar;

  @NonNull
  public final TextView inAppOnly;

  @NonNull
  public final RecyclerView inAppOnlyRecycler;

  @NonNull
  public final ImageView installApp;

  @NonNull
  public final RecyclerView magazinesRecycler;

  @NonNull
  public final TextView newGoods;

  @NonNull
  public final RecyclerView newGoodsRecycler;

  @NonNull
  public final RecyclerView quickActionRecyclerView;

  @NonNull
  public final LinearLayout receipt;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView shops;

  /**
   * Not found by id: bind casts the root to SwipeRefreshLayout and stores it here, so this field
   * and getRoot() give the same view.
   */
  @NonNull
  public final SwipeRefreshLayout srlDiscount;

  @NonNull
  public final RecyclerView storiesRecyclerView;

  @NonNull
  public final ImageView telegram;

  @NonNull
  public final TextView version;

  @NonNull
  public final ImageView vk;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments as given without
   * checking them and relies on bind having found each one.
   */
  private FragmentDiscountNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView actionsRecyclerView, @NonNull CardView contactsCards,
      @NonNull TextView currentActions, @NonNull ConstraintLayout discountMainView,
      @NonNull OnlineShopProgressBarBinding discountProgressBar, @NonNull TextView inAppOnly,
      @NonNull RecyclerView inAppOnlyRecycler, @NonNull ImageView installApp,
      @NonNull RecyclerView magazinesRecycler, @NonNull TextView newGoods,
      @NonNull RecyclerView newGoodsRecycler, @NonNull RecyclerView quickActionRecyclerView,
      @NonNull LinearLayout receipt, @NonNull ScrollView scroll, @NonNull TextView shops,
      @NonNull SwipeRefreshLayout srlDiscount, @NonNull RecyclerView storiesRecyclerView,
      @NonNull ImageView telegram, @NonNull TextView version, @NonNull ImageView vk) {
    this.rootView = rootView;
    this.actionsRecyclerView = actionsRecyclerView;
    this.contactsCards = contactsCards;
    this.currentActions = currentActions;
    this.discountMainView = discountMainView;
    this.discountProgressBar = discountProgressBar;
    this.inAppOnly = inAppOnly;
    this.inAppOnlyRecycler = inAppOnlyRecycler;
    this.installApp = installApp;
    this.magazinesRecycler = magazinesRecycler;
    this.newGoods = newGoods;
    this.newGoodsRecycler = newGoodsRecycler;
    this.quickActionRecyclerView = quickActionRecyclerView;
    this.receipt = receipt;
    this.scroll = scroll;
    this.shops = shops;
    this.srlDiscount = srlDiscount;
    this.storiesRecyclerView = storiesRecyclerView;
    this.telegram = telegram;
    this.version = version;
    this.vk = vk;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching; with no parent, LayoutInflater ignores layout params
   * written on the root in the XML, and the caller must place the returned root itself.
   */
  @NonNull
  public static FragmentDiscountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and the inflater then returns the layout's own root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_discount_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this fixed order and stop at the first miss: if both contactsCards and vk
    // were absent, the block is left at contactsCards and only that view is named in the error.
    missingId: {
      id = R.id.actionsRecyclerView;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view carries the id; the null check turns that into a break.
      RecyclerView actionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.contactsCards;
      CardView contactsCards = ViewBindings.findChildViewById(rootView, id);
      if (contactsCards == null) {
        break missingId;
      }

      id = R.id.currentActions;
      TextView currentActions = ViewBindings.findChildViewById(rootView, id);
      if (currentActions == null) {
        break missingId;
      }

      id = R.id.discountMainView;
      ConstraintLayout discountMainView = ViewBindings.findChildViewById(rootView, id);
      if (discountMainView == null) {
        break missingId;
      }

      id = R.id.discountProgressBar;
      // Kept as a plain View, because only its wrapping binding is stored; the nested bind runs
      // after the null check, so it is never given null.
      View discountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (discountProgressBar == null) {
        break missingId;
      }
      OnlineShopProgressBarBinding binding_discountProgressBar = OnlineShopProgressBarBinding.bind(discountProgressBar);

      id = R.id.inAppOnly;
      TextView inAppOnly = ViewBindings.findChildViewById(rootView, id);
      if (inAppOnly == null) {
        break missingId;
      }

      id = R.id.inAppOnlyRecycler;
      RecyclerView inAppOnlyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inAppOnlyRecycler == null) {
        break missingId;
      }

      id = R.id.installApp;
      ImageView installApp = ViewBindings.findChildViewById(rootView, id);
      if (installApp == null) {
        break missingId;
      }

      id = R.id.magazinesRecycler;
      RecyclerView magazinesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (magazinesRecycler == null) {
        break missingId;
      }

      id = R.id.newGoods;
      TextView newGoods = ViewBindings.findChildViewById(rootView, id);
      if (newGoods == null) {
        break missingId;
      }

      id = R.id.newGoodsRecycler;
      RecyclerView newGoodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsRecycler == null) {
        break missingId;
      }

      id = R.id.quickActionRecyclerView;
      RecyclerView quickActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickActionRecyclerView == null) {
        break missingId;
      }

      id = R.id.receipt;
      LinearLayout receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shops;
      TextView shops = ViewBindings.findChildViewById(rootView, id);
      if (shops == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById does not match the root
      // itself; a root of another type makes this cast throw ClassCastException.
      SwipeRefreshLayout srlDiscount = (SwipeRefreshLayout) rootView;

      id = R.id.storiesRecyclerView;
      RecyclerView storiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.telegram;
      ImageView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.vk;
      ImageView vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is passed twice, as rootView and
      // as srlDiscount.
      return new FragmentDiscountNewBinding((SwipeRefreshLayout) rootView, actionsRecyclerView,
          contactsCards, currentActions, discountMainView, binding_discountProgressBar, inAppOnly,
          inAppOnlyRecycler, installApp, magazinesRecycler, newGoods, newGoodsRecycler,
          quickActionRecyclerView, receipt, scroll, shops, srlDiscount, storiesRecyclerView,
          telegram, version, vk);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends bind here, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
