/*
 * Holds typed references to the views of the fragment_payment layout: an included progress bar and
 * a WebView. Both inflate overloads inflate the layout and hand its root to bind. bind finds each
 * required child in a fixed order, wraps the progress-bar view in its own binding and builds the
 * instance through the private constructor. A missing child ends the lookup with an exception
 * naming its resource id.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so callers attach or return the whole layout
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the nested binding built from the included progress-bar view, not the raw view.
   */
  @NonNull
  public final OnlineShopProgressBarBinding paymentProgressBar;

  @NonNull
  public final WebView paymentWebView;

  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnlineShopProgressBarBinding paymentProgressBar,
      @NonNull WebView paymentWebView) {
    this.rootView = rootView;
    this.paymentProgressBar = paymentProgressBar;
    this.paymentWebView = paymentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.paymentProgressBar;
      View paymentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBar == null) {
        break missingId;
      }
      OnlineShopProgressBarBinding binding_paymentProgressBar = OnlineShopProgressBarBinding.bind(paymentProgressBar);

      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      return new FragmentPaymentBinding((ConstraintLayout) rootView, binding_paymentProgressBar,
          paymentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
