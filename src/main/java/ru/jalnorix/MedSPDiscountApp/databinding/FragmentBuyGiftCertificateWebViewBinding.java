/*
 * Binds the views of the fragment_buy_gift_certificate_web_view layout, with a CardView root, to
 * typed final fields. Callers either inflate the layout and bind it, or call bind on a view that
 * is already inflated. bind looks up four required views in order and throws on the first one that
 * is missing. The progress bar is an included layout, so it is kept as a nested binding.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentBuyGiftCertificateWebViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView backTextView;

  /**
   * This is a nested binding over the included progress bar layout, not the view itself; reach its
   * children through its fields.
   */
  @NonNull
  public final OnlineShopProgressBarBinding progressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView webView;

  private FragmentBuyGiftCertificateWebViewBinding(@NonNull CardView rootView,
      @NonNull TextView backTextView, @NonNull OnlineShopProgressBarBinding progressBar,
      @NonNull TextView titleTextView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backTextView = backTextView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyGiftCertificateWebViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyGiftCertificateWebViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only to build layout params; the addView below does
    // the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_buy_gift_certificate_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyGiftCertificateWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.backTextView;
      TextView backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      // The included layout's root is found by id first, then wrapped by
      // OnlineShopProgressBarBinding.bind. Only the wrapper is kept.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      OnlineShopProgressBarBinding binprogressBar = OnlineShopProgressBarBinding.bind(progressBar);

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups, so a root of another type fails here with
      // ClassCastException.
      return new FragmentBuyGiftCertificateWebViewBinding((CardView) rootView, backTextView,
          binprogressBar, titleTextView, webView);
    }
    // id still holds the id of the first lookup that failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
