/*
 * Binds R.layout.showcase_item, a CardView-rooted layout, to typed fields for its image pager,
 * labels and price texts. Callers either inflate the layout, which then calls bind, or bind an
 * existing view directly. bind looks up each child by ID in a fixed order, stops at the first that
 * is missing and throws a NullPointerException naming it. The root CardView appears both as
 * getRoot() and as showcaseItemView, because it is taken from the root rather than searched for.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.jalnorix.MedSPDiscountApp.R;

public final class ShowcaseItemBinding implements ViewBinding {
  /**
   * Same object as showcaseItemView, since bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout imageConstraint;

  @NonNull
  public final TextView showcaseItemArticle;

  @NonNull
  public final TextView showcaseItemBrandName;

  @NonNull
  public final TextView showcaseItemColor;

  @NonNull
  public final TextView showcaseItemDiscount;

  @NonNull
  public final TextView showcaseItemExtendedImagesLabel;

  /**
   * A ViewPager2 despite its image name; it needs its own adapter from the caller before it shows
   * anything.
   */
  @NonNull
  public final ViewPager2 showcaseItemImage;

  @NonNull
  public final TextView showcaseItemName;

  @NonNull
  public final TextView showcaseItemNewPrice;

  @NonNull
  public final TextView showcaseItemOldPrice;

  @NonNull
  public final TextView showcaseItemSecondLabel;

  @NonNull
  public final TextView showcaseItemSuperPrice;

  /**
   * Not looked up: it is the root cast to CardView, because the child search skips the root
   * itself.
   */
  @NonNull
  public final CardView showcaseItemView;

  private ShowcaseItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout imageConstraint,
      @NonNull TextView showcaseItemArticle, @NonNull TextView showcaseItemBrandName,
      @NonNull TextView showcaseItemColor, @NonNull TextView showcaseItemDiscount,
      @NonNull TextView showcaseItemExtendedImagesLabel, @NonNull ViewPager2 showcaseItemImage,
      @NonNull TextView showcaseItemName, @NonNull TextView showcaseItemNewPrice,
      @NonNull TextView showcaseItemOldPrice, @NonNull TextView showcaseItemSecondLabel,
      @NonNull TextView showcaseItemSuperPrice, @NonNull CardView showcaseItemView) {
    this.rootView = rootView;
    this.imageConstraint = imageConstraint;
    this.showcaseItemArticle = showcaseItemArticle;
    this.showcaseItemBrandName = showcaseItemBrandName;
    this.showcaseItemColor = showcaseItemColor;
    this.showcaseItemDiscount = showcaseItemDiscount;
    this.showcaseItemExtendedImagesLabel = showcaseItemExtendedImagesLabel;
    this.showcaseItemImage = showcaseItemImage;
    this.showcaseItemName = showcaseItemName;
    this.showcaseItemNewPrice = showcaseItemNewPrice;
    this.showcaseItemOldPrice = showcaseItemOldPrice;
    this.showcaseItemSecondLabel = showcaseItemSecondLabel;
    this.showcaseItemSuperPrice = showcaseItemSuperPrice;
    this.showcaseItemView = showcaseItemView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws on it.
   */
  @NonNull
  public static ShowcaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's root instead of the parent, while parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.showcase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a CardView root holding all required child IDs; otherwise this throws a
   * NullPointerException for a missing child or a ClassCastException at the cast.
   */
  @NonNull
  public static ShowcaseItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The id set on each step is what gets reported if this lookup returns null, so it must
      // precede the lookup.
      id = R.id.imageConstraint;
      ConstraintLayout imageConstraint = ViewBindings.findChildViewById(rootView, id);
      if (imageConstraint == null) {
        break missingId;
      }

      id = R.id.showcaseItemArticle;
      TextView showcaseItemArticle = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemArticle == null) {
        break missingId;
      }

      id = R.id.showcaseItemBrandName;
      TextView showcaseItemBrandName = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemBrandName == null) {
        break missingId;
      }

      id = R.id.showcaseItemColor;
      TextView showcaseItemColor = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemColor == null) {
        break missingId;
      }

      id = R.id.showcaseItemDiscount;
      TextView showcaseItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemDiscount == null) {
        break missingId;
      }

      id = R.id.showcaseItemExtendedImagesLabel;
      TextView showcaseItemExtendedImagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemExtendedImagesLabel == null) {
        break missingId;
      }

      id = R.id.showcaseItemImage;
      ViewPager2 showcaseItemImage = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemImage == null) {
        break missingId;
      }

      id = R.id.showcaseItemName;
      TextView showcaseItemName = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemName == null) {
        break missingId;
      }

      id = R.id.showcaseItemNewPrice;
      TextView showcaseItemNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemNewPrice == null) {
        break missingId;
      }

      id = R.id.showcaseItemOldPrice;
      TextView showcaseItemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemOldPrice == null) {
        break missingId;
      }

      id = R.id.showcaseItemSecondLabel;
      TextView showcaseItemSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemSecondLabel == null) {
        break missingId;
      }

      id = R.id.showcaseItemSuperPrice;
      TextView showcaseItemSuperPrice = ViewBindings.findChildViewById(rootView, id);
      if (showcaseItemSuperPrice == null) {
        break missingId;
      }

      // Cast only after all child lookups succeed, so a root of the wrong type is reported only
      // when no child is missing.
      CardView showcaseItemView = (CardView) rootView;

      // The root is passed twice, once as rootView and once as showcaseItemView, so both fields
      // refer to one view.
      return new ShowcaseItemBinding((CardView) rootView, imageConstraint, showcaseItemArticle,
          showcaseItemBrandName, showcaseItemColor, showcaseItemDiscount,
          showcaseItemExtendedImagesLabel, showcaseItemImage, showcaseItemName, showcaseItemNewPrice,
          showcaseItemOldPrice, showcaseItemSecondLabel, showcaseItemSuperPrice, showcaseItemView);
    }
    // Only the first missing ID in lookup order is named, starting with imageConstraint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
