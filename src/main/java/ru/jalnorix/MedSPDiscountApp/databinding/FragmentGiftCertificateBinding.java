/*
 * Binds the gift-certificate form, whose top view is a CardView. inflate builds
 * R.layout.fragment_gift_certificate, and bind collects the text views, message and phone inputs,
 * send button, scroll container and an included certificate item. The included item is not exposed
 * as a raw view; it is wrapped in its own ItemGiftCertificateBinding, so callers reach its
 * children through itemGiftCertificate. bind throws on the first missing ID rather than return a
 * partial binding.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.santalu.maskara.widget.MaskEditText;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentGiftCertificateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * carView is the root itself, not a child, so it and getRoot() return the same CardView object.
   */
  @NonNull
  public final CardView carView;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView enterMessageTextView;

  @NonNull
  public final TextView enterPhoneTitleTextView;

  /**
   * Holds a nested binding over the included certificate item rather than a View.
   */
  @NonNull
  public final ItemGiftCertificateBinding itemGiftCertificate;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaskEditText phoneEditText;

  @NonNull
  public final AppCompatButton sendCertificateButton;

  @NonNull
  public final TextView titleTextView;

  private FragmentGiftCertificateBinding(@NonNull CardView rootView, @NonNull CardView carView,
      @NonNull TextView closeTextView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView enterMessageTextView, @NonNull TextView enterPhoneTitleTextView,
      @NonNull ItemGiftCertificateBinding itemGiftCertificate,
      @NonNull EditText messageEditText, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaskEditText phoneEditText, @NonNull AppCompatButton sendCertificateButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.carView = carView;
    this.closeTextView = closeTextView;
    this.constraintLayout = constraintLayout;
    this.enterMessageTextView = enterMessageTextView;
    this.enterPhoneTitleTextView = enterPhoneTitleTextView;
    this.itemGiftCertificate = itemGiftCertificate;
    this.messageEditText = messageEditText;
    this.nestedScrollView = nestedScrollView;
    this.phoneEditText = phoneEditText;
    this.sendCertificateButton = sendCertificateButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCertificateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // carView is taken from the root by a direct cast, because findChildViewById looks only
      // beneath the root. The cast throws ClassCastException before any lookup if the top view is
      // not a CardView.
      CardView carView = (CardView) rootView;

      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.enterMessageTextView;
      TextView enterMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterMessageTextView == null) {
        break missingId;
      }

      id = R.id.enterPhoneTitleTextView;
      TextView enterPhoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneTitleTextView == null) {
        break missingId;
      }

      // The include is first found as a plain View and checked for null. A missing include is
      // therefore reported under the ID itemGiftCertificate, and wrapping happens only after it is
      // found.
      id = R.id.itemGiftCertificate;
      View itemGiftCertificate = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftCertificate == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before messageEditText and
      // the later views are checked.
      ItemGiftCertificateBinding binditemGiftCertificate = ItemGiftCertificateBinding.bind(itemGiftCertificate);

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      MaskEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.sendCertificateButton;
      AppCompatButton sendCertificateButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCertificateButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the private root and once as carView, so both
      // fields hold the same object.
      return new FragmentGiftCertificateBinding((CardView) rootView, carView, closeTextView,
          constraintLayout, enterMessageTextView, enterPhoneTitleTextView, binditemGiftCertificate,
          messageEditText, nestedScrollView, phoneEditText, sendCertificateButton, titleTextView);
    }
    // Any missing child, including the include's container, is reported here. carView can never be
    // the one named, since it is cast and not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
