/*
 * Inflates the main-screen layout and resolves each of its required child views by ID, keeping
 * them in final fields so callers use the views without repeated lookups. Control runs from either
 * inflate overload into bind, which searches the inflated tree for each ID in a fixed order and
 * passes the results to the private constructor. If any one view is absent, bind throws before an
 * object is built, so a binding either holds every view or does not exist. After construction
 * nothing is reassigned.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that route is what guarantees every field below was found in the tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the typed root satisfies the ViewBinding contract;
   * bind casts the passed root to ConstraintLayout, so the layout's top element must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView cabinetImageView;

  @NonNull
  public final RelativeLayout cabinetLayout;

  @NonNull
  public final TextView clearAllFiltersButton;

  @NonNull
  public final TextView clearFiltersButton;

  @NonNull
  public final TextView currentLabel;

  @NonNull
  public final RelativeLayout discountCardLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView filterActiveIndicator;

  @NonNull
  public final FrameLayout filtersContainer;

  @NonNull
  public final ImageView ivDiscountCard;

  @NonNull
  public final ImageView ivNotificationBell;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView previousLabel;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ConstraintLayout topMenuOnlineShop;

  @NonNull
  public final TextView tvUnreadMessages;

  @NonNull
  public final RelativeLayout unreadMessagesCountContainer;

  @NonNull
  public final TextView userNameText;

  /**
   * Named after its layout ID, which bind looks up as R.id.view; like the other fields it is a
   * descendant of rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Only stores the references; all lookup and validation happen in bind beforehand, so the
   * non-null annotations hold for every instance that exists.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout backLayout,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView btnBack,
      @NonNull ImageView cabinetImageView, @NonNull RelativeLayout cabinetLayout,
      @NonNull TextView clearAllFiltersButton, @NonNull TextView clearFiltersButton,
      @NonNull TextView currentLabel, @NonNull RelativeLayout discountCardLayout,
      @NonNull TextView emailText, @NonNull ImageView filterActiveIndicator,
      @NonNull FrameLayout filtersContainer, @NonNull ImageView ivDiscountCard,
      @NonNull ImageView ivNotificationBell, @NonNull ImageView labelImage,
      @NonNull ImageView loadingSpinner, @NonNull ConstraintLayout loadingView,
      @NonNull FrameLayout mainFragment, @NonNull RelativeLayout notificationLayout,
      @NonNull TextView previousLabel, @NonNull ImageView shareButton,
      @NonNull ConstraintLayout topMenuOnlineShop, @NonNull TextView tvUnreadMessages,
      @NonNull RelativeLayout unreadMessagesCountContainer, @NonNull TextView userNameText,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.btnBack = btnBack;
    this.cabinetImageView = cabinetImageView;
    this.cabinetLayout = cabinetLayout;
    this.clearAllFiltersButton = clearAllFiltersButton;
    this.clearFiltersButton = clearFiltersButton;
    this.currentLabel = currentLabel;
    this.discountCardLayout = discountCardLayout;
    this.emailText = emailText;
    this.filterActiveIndicator = filterActiveIndicator;
    this.filtersContainer = filtersContainer;
    this.ivDiscountCard = ivDiscountCard;
    this.ivNotificationBell = ivNotificationBell;
    this.labelImage = labelImage;
    this.loadingSpinner = loadingSpinner;
    this.loadingView = loadingView;
    this.mainFragment = mainFragment;
    this.notificationLayout = notificationLayout;
    this.previousLabel = previousLabel;
    this.shareButton = shareButton;
    this.topMenuOnlineShop = topMenuOnlineShop;
    this.tvUnreadMessages = tvUnreadMessages;
    this.unreadMessagesCountContainer = unreadMessagesCountContainer;
    this.userNameText = userNameText;
    this.view = view;
  }

  /**
   * Returns the top of the inflated hierarchy, the view a caller places on screen or attaches to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; suited to a caller that sets the root as the whole screen.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with a
   * direct call and a null parent would throw there.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root rather than the
    // parent, which bind needs; passing the parent still lets the inflater derive layout
    // parameters from it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching by hand after inflation gives the same result as inflating with attach true, while
    // keeping the returned view as the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are shared with callers that already hold an inflated view and call
    // bind directly.
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required view that cannot be found; a tree missing
   * several views reports only the first one in this order, starting from back_layout and ending
   * with view.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on exit from the labelled block it holds the ID whose search
    // failed and the message names exactly that view.
    int id;
    // A labelled block lets every failed lookup jump to one shared error path with a single break,
    // instead of repeating the throw after each check.
    missingId: {
      // Each lookup searches the descendants of rootView by ID and yields null when none matches;
      // the local variable's type decides the view class expected for that ID.
      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cabinetImageView;
      ImageView cabinetImageView = ViewBindings.findChildViewById(rootView, id);
      if (cabinetImageView == null) {
        break missingId;
      }

      id = R.id.cabinetLayout;
      RelativeLayout cabinetLayout = ViewBindings.findChildViewById(rootView, id);
      if (cabinetLayout == null) {
        break missingId;
      }

      id = R.id.clear_all_filters_button;
      TextView clearAllFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFiltersButton == null) {
        break missingId;
      }

      id = R.id.clear_filters_button;
      TextView clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.current_label;
      TextView currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = R.id.discount_card_layout;
      RelativeLayout discountCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountCardLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.filter_active_indicator;
      ImageView filterActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterActiveIndicator == null) {
        break missingId;
      }

      id = R.id.filters_container;
      FrameLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.iv_discount_card;
      ImageView ivDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountCard == null) {
        break missingId;
      }

      id = R.id.iv_notification_bell;
      ImageView ivNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBell == null) {
        break missingId;
      }

      id = R.id.label_image;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ImageView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FrameLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.previous_label;
      TextView previousLabel = ViewBindings.findChildViewById(rootView, id);
      if (previousLabel == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.top_menu_online_shop;
      ConstraintLayout topMenuOnlineShop = ViewBindings.findChildViewById(rootView, id);
      if (topMenuOnlineShop == null) {
        break missingId;
      }

      id = R.id.tv_unread_messages;
      TextView tvUnreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessages == null) {
        break missingId;
      }

      id = R.id.unread_messages_count_container;
      RelativeLayout unreadMessagesCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesCountContainer == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The last required lookup; only when it succeeds has every check passed and the constructor
      // can be reached.
      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other root type fails here
      // with ClassCastException even when all children exist.
      return new ActivityMainBinding((ConstraintLayout) rootView, backLayout, bottomNavigationView,
          btnBack, cabinetImageView, cabinetLayout, clearAllFiltersButton, clearFiltersButton,
          currentLabel, discountCardLayout, emailText, filterActiveIndicator, filtersContainer,
          ivDiscountCard, ivNotificationBell, labelImage, loadingSpinner, loadingView, mainFragment,
          notificationLayout, previousLabel, shareButton, topMenuOnlineShop, tvUnreadMessages,
          unreadMessagesCountContainer, userNameText, view);
    }
    // Reached only through a break, so id is the failed one; getResourceName turns the number into
    // a readable package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing immediately on a wrong layout means a caller never receives a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
