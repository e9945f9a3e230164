/*
 * Binds the views of R.layout.shop_item to typed, final fields so callers can reach each widget
 * without their own findViewById calls. Every instance is built by bind, either on an existing
 * view or through inflate, which inflates the layout first and then binds it. bind looks up each
 * child view by ID in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. The fields never change after construction, so a binding stays tied to the view
 * tree it was built from.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Holds no logic beyond lookup, so a change to the layout's IDs or widget types has to be matched
 * here or binding fails at run time.
 */
public final class ShopItemBinding implements ViewBinding {
  /**
   * The inflated top-level view; every other field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView countInStock;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final LinearLayout itemInfoLayout;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final TextView shopItemArticle;

  @NonNull
  public final TextView shopItemChange;

  @NonNull
  public final TextView shopItemCloth;

  @NonNull
  public final TextView shopItemColor;

  @NonNull
  public final TextView shopItemCount;

  @NonNull
  public final TextView shopItemDelete;

  @NonNull
  public final ImageView shopItemEdit;

  @NonNull
  public final ImageView shopItemImage;

  /**
   * Swipe container from the swipe-reveal library; it is found among the root's descendants, not
   * used as the root itself.
   */
  @NonNull
  public final SwipeRevealLayout shopItemMainView;

  @NonNull
  public final TextView shopItemName;

  @NonNull
  public final TextView shopItemNewPrice;

  @NonNull
  public final TextView shopItemOldPrice;

  @NonNull
  public final TextView shopItemSize;

  @NonNull
  public final TextView shopItemSumDiscount;

  /**
   * A separate ConstraintLayout found inside the root, not the root itself, even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout shopItemView;

  @NonNull
  public final ConstraintLayout shopPrices;

  /**
   * Private, so bind is the only way to create a binding, and every argument it receives has
   * already been null-checked there.
   */
  private ShopItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView brandName, @NonNull TextView countInStock, @NonNull Guideline guideline,
      @NonNull CardView imageCardView, @NonNull LinearLayout itemInfoLayout,
      @NonNull LinearLayout secondaryLayout, @NonNull TextView shopItemArticle,
      @NonNull TextView shopItemChange, @NonNull TextView shopItemCloth,
      @NonNull TextView shopItemColor, @NonNull TextView shopItemCount, @NonNull TextView shopItemDelete,
      @NonNull ImageView shopItemEdit, @NonNull ImageView shopItemImage,
      @NonNull SwipeRevealLayout shopItemMainView, @NonNull TextView shopItemName,
      @NonNull TextView shopItemNewPrice, @NonNull TextView shopItemOldPrice,
      @NonNull TextView shopItemSize, @NonNull TextView shopItemSumDiscount,
      @NonNull ConstraintLayout shopItemView, @NonNull ConstraintLayout shopPrices) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.brandName = brandName;
    this.countInStock = countInStock;
    this.guideline = guideline;
    this.imageCardView = imageCardView;
    this.itemInfoLayout = itemInfoLayout;
    this.secondaryLayout = secondaryLayout;
    this.shopItemArticle = shopItemArticle;
    this.shopItemChange = shopItemChange;
    this.shopItemCloth = shopItemCloth;
    this.shopItemColor = shopItemColor;
    this.shopItemCount = shopItemCount;
    this.shopItemDelete = shopItemDelete;
    this.shopItemEdit = shopItemEdit;
    this.shopItemImage = shopItemImage;
    this.shopItemMainView = shopItemMainView;
    this.shopItemName = shopItemName;
    this.shopItemNewPrice = shopItemNewPrice;
    this.shopItemOldPrice = shopItemOldPrice;
    this.shopItemSize = shopItemSize;
    this.shopItemSumDiscount = shopItemSumDiscount;
    this.shopItemView = shopItemView;
    this.shopPrices = shopPrices;
  }

  /**
   * Returns the same root object on every call; callers add or return this view, for example from
   * an adapter's view holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching, so the inflater returns the
    // layout's own root rather than the parent; the parent is still passed so the root gets layout
    // parameters suited to it.
    View root = inflater.inflate(R.layout.shop_item, parent, false);
    // Adding the view here instead of in the inflater keeps root pointing at the layout's root,
    // which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing every required ID, or this throws
   * a NullPointerException, or a ClassCastException at the final cast.
   */
  @NonNull
  public static ShopItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed;
      // moving this assignment below the lookup would report the wrong view.
      id = R.id.barrier;
      // findChildViewById searches only the root's descendants, so an ID carried by the root
      // itself would not be found here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.countInStock;
      TextView countInStock = ViewBindings.findChildViewById(rootView, id);
      if (countInStock == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.itemInfoLayout;
      LinearLayout itemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoLayout == null) {
        break missingId;
      }

      id = R.id.secondary_layout;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.shopItemArticle;
      TextView shopItemArticle = ViewBindings.findChildViewById(rootView, id);
      if (shopItemArticle == null) {
        break missingId;
      }

      id = R.id.shopItemChange;
      TextView shopItemChange = ViewBindings.findChildViewById(rootView, id);
      if (shopItemChange == null) {
        break missingId;
      }

      id = R.id.shopItemCloth;
      TextView shopItemCloth = ViewBindings.findChildViewById(rootView, id);
      if (shopItemCloth == null) {
        break missingId;
      }

      id = R.id.shopItemColor;
      TextView shopItemColor = ViewBindings.findChildViewById(rootView, id);
      if (shopItemColor == null) {
        break missingId;
      }

      id = R.id.shopItemCount;
      TextView shopItemCount = ViewBindings.findChildViewById(rootView, id);
      if (shopItemCount == null) {
        break missingId;
      }

      id = R.id.shopItemDelete;
      TextView shopItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (shopItemDelete == null) {
        break missingId;
      }

      id = R.id.shopItemEdit;
      ImageView shopItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopItemEdit == null) {
        break missingId;
      }

      id = R.id.shopItemImage;
      ImageView shopItemImage = ViewBindings.findChildViewById(rootView, id);
      if (shopItemImage == null) {
        break missingId;
      }

      id = R.id.shopItemMainView;
      SwipeRevealLayout shopItemMainView = ViewBindings.findChildViewById(rootView, id);
      if (shopItemMainView == null) {
        break missingId;
      }

      id = R.id.shopItemName;
      TextView shopItemName = ViewBindings.findChildViewById(rootView, id);
      if (shopItemName == null) {
        break missingId;
      }

      id = R.id.shopItemNewPrice;
      TextView shopItemNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopItemNewPrice == null) {
        break missingId;
      }

      id = R.id.shopItemOldPrice;
      TextView shopItemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopItemOldPrice == null) {
        break missingId;
      }

      id = R.id.shopItemSize;
      TextView shopItemSize = ViewBindings.findChildViewById(rootView, id);
      if (shopItemSize == null) {
        break missingId;
      }

      id = R.id.shopItemSumDiscount;
      TextView shopItemSumDiscount = ViewBindings.findChildViewById(rootView, id);
      if (shopItemSumDiscount == null) {
        break missingId;
      }

      id = R.id.shopItemView;
      ConstraintLayout shopItemView = ViewBindings.findChildViewById(rootView, id);
      if (shopItemView == null) {
        break missingId;
      }

      id = R.id.shopPrices;
      ConstraintLayout shopPrices = ViewBindings.findChildViewById(rootView, id);
      if (shopPrices == null) {
        break missingId;
      }

      // The cast is unchecked until now; a root of any other type fails here only after every
      // child lookup has succeeded.
      return new ShopItemBinding((ConstraintLayout) rootView, barrier, brandName, countInStock,
          guideline, imageCardView, itemInfoLayout, secondaryLayout, shopItemArticle, shopItemChange,
          shopItemCloth, shopItemColor, shopItemCount, shopItemDelete, shopItemEdit, shopItemImage,
          shopItemMainView, shopItemName, shopItemNewPrice, shopItemOldPrice, shopItemSize,
          shopItemSumDiscount, shopItemView, shopPrices);
    }
    // Reached only by a break; converts the numeric ID into its resource name, for example
    // shop_item's barrier ID becomes a readable name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the first in lookup order (barrier, then brandName and so
    // on) is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
