/*
 * Binds the fragment_shop layout, a ConstraintLayout root with twelve child references: text
 * views, layouts, a WebView, a RecyclerView, a plain View and two nested progress-bar bindings.
 * Callers get an instance either by inflating through one of the inflate methods or by passing an
 * inflated root to bind. bind resolves the children in field-declaration order and wraps each of
 * the two progress-bar views in its own OnlineShopProgressBarBinding. It calls the private
 * constructor only when all twelve are present; otherwise it throws, naming the first absent id.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatTextView, so the view with this id must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView catalogBtn;

  @NonNull
  public final LinearLayout emptyCartLayout;

  /**
   * Kept as a plain View, so its concrete class in the layout can change without touching this
   * type.
   */
  @NonNull
  public final View payProgressView;

  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final ConstraintLayout shopMainView;

  /**
   * Typed as LinearLayout, so only View and LinearLayout methods are available through it.
   */
  @NonNull
  public final LinearLayout shopPayButton;

  @NonNull
  public final FrameLayout shopPayFrame;

  @NonNull
  public final TextView shopPaySum;

  @NonNull
  public final TextView shopPayTitle;

  @NonNull
  public final OnlineShopProgressBarBinding shopProgressBar;

  /**
   * Built from the view with id shopProgressBar2, distinct from the one behind shopProgressBar.
   */
  @NonNull
  public final OnlineShopProgressBarBinding shopProgressBar2;

  @NonNull
  public final RecyclerView shopRecycler;

  private FragmentShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView catalogBtn, @NonNull LinearLayout emptyCartLayout,
      @NonNull View payProgressView, @NonNull WebView paymentWebView,
      @NonNull ConstraintLayout shopMainView, @NonNull LinearLayout shopPayButton,
      @NonNull FrameLayout shopPayFrame, @NonNull TextView shopPaySum,
      @NonNull TextView shopPayTitle, @NonNull OnlineShopProgressBarBinding shopProgressBar,
      @NonNull OnlineShopProgressBarBinding shopProgressBar2, @NonNull RecyclerView shopRecycler) {
    this.rootView = rootView;
    this.catalogBtn = catalogBtn;
    this.emptyCartLayout = emptyCartLayout;
    this.payProgressView = payProgressView;
    this.paymentWebView = paymentWebView;
    this.shopMainView = shopMainView;
    this.shopPayButton = shopPayButton;
    this.shopPayFrame = shopPayFrame;
    this.shopPaySum = shopPaySum;
    this.shopPayTitle = shopPayTitle;
    this.shopProgressBar = shopProgressBar;
    this.shopProgressBar2 = shopProgressBar2;
    this.shopRecycler = shopRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout's own root, which bind
    // needs; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.catalogBtn;
      AppCompatTextView catalogBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogBtn == null) {
        break missingId;
      }

      id = R.id.emptyCartLayout;
      LinearLayout emptyCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartLayout == null) {
        break missingId;
      }

      id = R.id.payProgressView;
      View payProgressView = ViewBindings.findChildViewById(rootView, id);
      if (payProgressView == null) {
        break missingId;
      }

      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.shopMainView;
      ConstraintLayout shopMainView = ViewBindings.findChildViewById(rootView, id);
      if (shopMainView == null) {
        break missingId;
      }

      id = R.id.shopPayButton;
      LinearLayout shopPayButton = ViewBindings.findChildViewById(rootView, id);
      if (shopPayButton == null) {
        break missingId;
      }

      id = R.id.shopPayFrame;
      FrameLayout shopPayFrame = ViewBindings.findChildViewById(rootView, id);
      if (shopPayFrame == null) {
        break missingId;
      }

      id = R.id.shopPaySum;
      TextView shopPaySum = ViewBindings.findChildViewById(rootView, id);
      if (shopPaySum == null) {
        break missingId;
      }

      id = R.id.shopPayTitle;
      TextView shopPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopPayTitle == null) {
        break missingId;
      }

      id = R.id.shopProgressBar;
      View shopProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shopProgressBar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so OnlineShopProgressBarBinding.bind never
      // receives null from this path.
      OnlineShopProgressBarBinding binding_shopProgressBar = OnlineShopProgressBarBinding.bind(shopProgressBar);

      id = R.id.shopProgressBar2;
      View shopProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (shopProgressBar2 == null) {
        break missingId;
      }
      // Same treatment as the first progress bar; each wrapper is created from its own view found
      // under rootView.
      OnlineShopProgressBarBinding binding_shopProgressBar2 = OnlineShopProgressBarBinding.bind(shopProgressBar2);

      id = R.id.shopRecycler;
      RecyclerView shopRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shopRecycler == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share a type (two
      // LinearLayouts, two TextViews, two progress-bar bindings), so a swap would still compile.
      return new FragmentShopBinding((ConstraintLayout) rootView, catalogBtn, emptyCartLayout,
          payProgressView, paymentWebView, shopMainView, shopPayButton, shopPayFrame, shopPaySum,
          shopPayTitle, binding_shopProgressBar, binding_shopProgressBar2, shopRecycler);
    }
    // For example, if shopPaySum is absent, the seven earlier lookups pass, id holds
    // R.id.shopPaySum and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
