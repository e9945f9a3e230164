/*
 * Binds the gift-certificate list screen. inflate builds R.layout.fragment_gift_certificate_list,
 * and bind finds a button, a RecyclerView, the text views errorTextView and noCertificateTextView,
 * and a progress-bar include under a ConstraintLayout root. The include is wrapped in an
 * OnlineShopProgressBarBinding, so loadingProgressBar is a binding, not a View, and callers reach
 * the include's own views through it. A missing view anywhere in the list makes bind throw.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentGiftCertificateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buyCertificateButton;

  @NonNull
  public final RecyclerView certificateGroupRecyclerView;

  @NonNull
  public final TextView errorTextView;

  /**
   * Holds the nested binding built from the view found under the loadingProgressBar ID, not that
   * view itself.
   */
  @NonNull
  public final OnlineShopProgressBarBinding loadingProgressBar;

  @NonNull
  public final TextView noCertificateTextView;

  private FragmentGiftCertificateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buyCertificateButton,
      @NonNull RecyclerView certificateGroupRecyclerView, @NonNull TextView errorTextView,
      @NonNull OnlineShopProgressBarBinding loadingProgressBar,
      @NonNull TextView noCertificateTextView) {
    this.rootView = rootView;
    this.buyCertificateButton = buyCertificateButton;
    this.certificateGroupRecyclerView = certificateGroupRecyclerView;
    this.errorTextView = errorTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.noCertificateTextView = noCertificateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_certificate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCertificateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buyCertificateButton;
      AppCompatButton buyCertificateButton = ViewBindings.findChildViewById(rootView, id);
      if (buyCertificateButton == null) {
        break missingId;
      }

      id = R.id.certificateGroupRecyclerView;
      RecyclerView certificateGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (certificateGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // The include is checked for null as a plain View before wrapping, so a missing include is
      // reported by the ID loadingProgressBar.
      id = R.id.loadingProgressBar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // The local name binditemOnlineShopProgressBar differs from the field it fills. It is the
      // fifth constructor argument and becomes loadingProgressBar.
      OnlineShopProgressBarBinding binditemOnlineShopProgressBar = OnlineShopProgressBarBinding.bind(loadingProgressBar);

      // This view is checked after the include is wrapped, so the nested bind has already run even
      // when this later view turns out to be missing.
      id = R.id.noCertificateTextView;
      TextView noCertificateTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCertificateTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all five children were found.
      return new FragmentGiftCertificateListBinding((ConstraintLayout) rootView,
          buyCertificateButton, certificateGroupRecyclerView, errorTextView,
          binditemOnlineShopProgressBar, noCertificateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
