/*
 * Gives typed access to the views of the order details layout: both inflate overloads end in bind,
 * and bind looks up every required id under the root. bind wraps the included progress bar in its
 * own binding and casts the root, then passes everything to the private constructor. It stops at
 * the first id it cannot find and throws a NullPointerException naming that view. The constructor
 * is reachable only through bind, and bind calls it only once all lookups have succeeded. So every
 * public field of an instance is non-null, and the fields never change after construction.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Holds the views of fragment_order, the order details screen. itemProgressBar is an included
 * layout, so it is exposed through its own binding rather than as a View.
 */
public final class FragmentOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is ConstraintLayout because
   * bind casts the root it was given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView allSum;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView certSum;

  @NonNull
  public final TextView deliverySum;

  @NonNull
  public final TextView deliveryType;

  @NonNull
  public final TextView discountSum;

  @NonNull
  public final TextView echeck;

  /**
   * Built by OnlineShopProgressBarBinding.bind from the view found under R.id.item_progress_bar,
   * so the views inside the included layout are reached through this nested binding, not through
   * fields of this class.
   */
  @NonNull
  public final OnlineShopProgressBarBinding itemProgressBar;

  @NonNull
  public final TextView itemsSum;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llCert;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final TextView personEmail;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personPhone;

  @NonNull
  public final TextView previousLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView allSum, @NonNull ImageView btnBack, @NonNull TextView certSum,
      @NonNull TextView deliverySum, @NonNull TextView deliveryType, @NonNull TextView discountSum,
      @NonNull TextView echeck, @NonNull OnlineShopProgressBarBinding itemProgressBar,
      @NonNull TextView itemsSum, @NonNull ImageView ivInfo, @NonNull LinearLayout llCert,
      @NonNull Button payButton, @NonNull TextView paymentStatus, @NonNull TextView personEmail,
      @NonNull TextView personName, @NonNull TextView personPhone, @NonNull TextView previousLabel,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView status, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.address = address;
    this.allSum = allSum;
    this.btnBack = btnBack;
    this.certSum = certSum;
    this.deliverySum = deliverySum;
    this.deliveryType = deliveryType;
    this.discountSum = discountSum;
    this.echeck = echeck;
    this.itemProgressBar = itemProgressBar;
    this.itemsSum = itemsSum;
    this.ivInfo = ivInfo;
    this.llCert = llCert;
    this.payButton = payButton;
    this.paymentStatus = paymentStatus;
    this.personEmail = personEmail;
    this.personName = personName;
    this.personPhone = personPhone;
    this.previousLabel = previousLabel;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.status = status;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
  }

  /**
   * A covariant override: ViewBinding.getRoot declares View, and this narrows it to
   * ConstraintLayout so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and the caller must place
   * it, for example by returning it from a fragment's view creation.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always sees the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // When attachToParent is true and parent is null, the addView call fails with a
    // NullPointerException; the inflate call itself has already succeeded by then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Looks the views up in field order; the first one missing leaves the block with its id.
    int id;
    // A labeled block is used instead of nested ifs. Each break skips the return and lands on the
    // throw, with id still holding the last id assigned. Example: if address and all_sum are found
    // but btn_back is not, id equals R.id.btn_back at the break, so the message names btn_back and
    // no later id is checked.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null when no view with this id is found, and the null check
      // relies on that. A view present under the wrong class would instead fail at the assignment
      // with a ClassCastException.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.all_sum;
      TextView allSum = ViewBindings.findChildViewById(rootView, id);
      if (allSum == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cert_sum;
      TextView certSum = ViewBindings.findChildViewById(rootView, id);
      if (certSum == null) {
        break missingId;
      }

      id = R.id.delivery_sum;
      TextView deliverySum = ViewBindings.findChildViewById(rootView, id);
      if (deliverySum == null) {
        break missingId;
      }

      id = R.id.delivery_type;
      TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.discount_sum;
      TextView discountSum = ViewBindings.findChildViewById(rootView, id);
      if (discountSum == null) {
        break missingId;
      }

      id = R.id.echeck;
      TextView echeck = ViewBindings.findChildViewById(rootView, id);
      if (echeck == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      // Looked up as a plain View because it is the root of an included layout; its concrete type
      // is left to OnlineShopProgressBarBinding.bind.
      View itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }
      // The nested binding is built right away, before items_sum and the later ids are checked.
      // Any exception from that call leaves this method directly instead of reaching the
      // missing-id message below.
      OnlineShopProgressBarBinding binding_itemProgressBar = OnlineShopProgressBarBinding.bind(itemProgressBar);

      id = R.id.items_sum;
      TextView itemsSum = ViewBindings.findChildViewById(rootView, id);
      if (itemsSum == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_cert;
      LinearLayout llCert = ViewBindings.findChildViewById(rootView, id);
      if (llCert == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.person_email;
      TextView personEmail = ViewBindings.findChildViewById(rootView, id);
      if (personEmail == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_phone;
      TextView personPhone = ViewBindings.findChildViewById(rootView, id);
      if (personPhone == null) {
        break missingId;
      }

      id = R.id.previous_label;
      TextView previousLabel = ViewBindings.findChildViewById(rootView, id);
      if (previousLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Only located here; the adapter and layout manager of this list are not set by the binding.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Found by id like the others. Its nesting relative to the other views plays no part in the
      // lookup, since each search starts from rootView.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // The root is cast, not looked up. It must be a ConstraintLayout.
      return new FragmentOrderBinding((ConstraintLayout) rootView, address, allSum, btnBack,
          certSum, deliverySum, deliveryType, discountSum, echeck, binding_itemProgressBar,
          itemsSum, ivInfo, llCert, payButton, paymentStatus, personEmail, personName, personPhone,
          previousLabel, recyclerView, scrollView, status, tvOrderDate, tvOrderNumber);
    }
    // Names the first missing view by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full name in the package:type/entry form, so a missing btn_back
    // gives a message ending in the app package followed by :id/btn_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
