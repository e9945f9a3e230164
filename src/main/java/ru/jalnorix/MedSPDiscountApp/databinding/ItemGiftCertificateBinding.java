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

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Binding for item_gift_certificate, used both as a list row and as the include
 * itemGiftCertificate. Every view is required, so a layout lacking any one of them cannot be
 * bound.
 */
public final class ItemGiftCertificateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView copyCardView;

  @NonNull
  public final CardView giftCardView;

  @NonNull
  public final TextView nominalTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView waitPayView;

  private ItemGiftCertificateBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView copyCardView,
      @NonNull CardView giftCardView, @NonNull TextView nominalTextView,
      @NonNull TextView numberTextView, @NonNull TextView waitPayView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.copyCardView = copyCardView;
    this.giftCardView = giftCardView;
    this.nominalTextView = nominalTextView;
    this.numberTextView = numberTextView;
    this.waitPayView = waitPayView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always sees the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCertificateBinding bind(@NonNull View rootView) {
    // Looks the views up in field order; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.copy_card_view;
      CardView copyCardView = ViewBindings.findChildViewById(rootView, id);
      if (copyCardView == null) {
        break missingId;
      }

      id = R.id.gift_card_view;
      CardView giftCardView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardView == null) {
        break missingId;
      }

      id = R.id.nominal_text_view;
      TextView nominalTextView = ViewBindings.findChildViewById(rootView, id);
      if (nominalTextView == null) {
        break missingId;
      }

      id = R.id.number_text_view;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.wait_pay_view;
      TextView waitPayView = ViewBindings.findChildViewById(rootView, id);
      if (waitPayView == null) {
        break missingId;
      }

      // The root must be a CardView. Otherwise this cast throws ClassCastException.
      return new ItemGiftCertificateBinding((CardView) rootView, constraintLayout, copyCardView,
          giftCardView, nominalTextView, numberTextView, waitPayView);
    }
    // Names the first missing view by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
