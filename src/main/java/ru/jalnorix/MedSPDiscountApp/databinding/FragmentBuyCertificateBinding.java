/*
 * Binds the views of the fragment_buy_certificate layout to typed final fields, with a CardView as
 * the root. Callers either inflate the layout and bind it, or call bind on a view that is already
 * inflated. bind looks up twenty required views in a fixed order and throws on the first one it
 * cannot find. One of them is an included layout, which is wrapped in its own nested binding
 * rather than stored as a plain View, so its children are reached through that binding.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.santalu.maskara.widget.MaskEditText;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.views.NoPopupEditText;

public final class FragmentBuyCertificateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton buyButton;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView enterMessageTextView;

  @NonNull
  public final TextView enterNominalTextView;

  @NonNull
  public final TextView enterPhoneTitleTextView;

  @NonNull
  public final RadioButton giftRadioButton;

  /**
   * This is a nested binding built over the included item layout, not a raw view; reach the views
   * inside it through its fields.
   */
  @NonNull
  public final ItemGiftCertificateBinding itemGiftCertificate;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final NoPopupEditText nominalEditText;

  @NonNull
  public final RadioButton nominalRadioButton1;

  @NonNull
  public final RadioButton nominalRadioButton2;

  @NonNull
  public final RadioButton nominalRadioButton3;

  @NonNull
  public final RadioButton nominalRadioButton4;

  @NonNull
  public final RadioButton nominalRadioButton5;

  @NonNull
  public final RadioGroup nominalRadioGroup;

  @NonNull
  public final MaskEditText phoneEditText;

  @NonNull
  public final RadioGroup receiverRadioGroup;

  @NonNull
  public final RadioButton selfRadioButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which passes an argument only after it has found
   * each one.
   */
  private FragmentBuyCertificateBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton buyButton, @NonNull TextView closeTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView enterMessageTextView,
      @NonNull TextView enterNominalTextView, @NonNull TextView enterPhoneTitleTextView,
      @NonNull RadioButton giftRadioButton,
      @NonNull ItemGiftCertificateBinding itemGiftCertificate, @NonNull EditText messageEditText,
      @NonNull NoPopupEditText nominalEditText, @NonNull RadioButton nominalRadioButton1,
      @NonNull RadioButton nominalRadioButton2, @NonNull RadioButton nominalRadioButton3,
      @NonNull RadioButton nominalRadioButton4, @NonNull RadioButton nominalRadioButton5,
      @NonNull RadioGroup nominalRadioGroup, @NonNull MaskEditText phoneEditText,
      @NonNull RadioGroup receiverRadioGroup, @NonNull RadioButton selfRadioButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.closeTextView = closeTextView;
    this.descriptionTextView = descriptionTextView;
    this.enterMessageTextView = enterMessageTextView;
    this.enterNominalTextView = enterNominalTextView;
    this.enterPhoneTitleTextView = enterPhoneTitleTextView;
    this.giftRadioButton = giftRadioButton;
    this.itemGiftCertificate = itemGiftCertificate;
    this.messageEditText = messageEditText;
    this.nominalEditText = nominalEditText;
    this.nominalRadioButton1 = nominalRadioButton1;
    this.nominalRadioButton2 = nominalRadioButton2;
    this.nominalRadioButton3 = nominalRadioButton3;
    this.nominalRadioButton4 = nominalRadioButton4;
    this.nominalRadioButton5 = nominalRadioButton5;
    this.nominalRadioGroup = nominalRadioGroup;
    this.phoneEditText = phoneEditText;
    this.receiverRadioGroup = receiverRadioGroup;
    this.selfRadioButton = selfRadioButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Narrows the ViewBinding return type to CardView, so callers get the concrete root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentBuyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params; attaching is done by
    // the explicit addView. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_buy_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyCertificateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup stores its id in id before the search. A break therefore leaves id pointing at
    // the first view that could not be found, and control skips the return and reaches the throw.
    missingId: {
      // Lookups follow this order. If several views are missing, only the first one in this order
      // is reported; for example, if both titleTextView and buyButton are absent, the error names
      // buyButton.
      id = R.id.buyButton;
      AppCompatButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.enterMessageTextView;
      TextView enterMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterMessageTextView == null) {
        break missingId;
      }

      id = R.id.enterNominalTextView;
      TextView enterNominalTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterNominalTextView == null) {
        break missingId;
      }

      id = R.id.enterPhoneTitleTextView;
      TextView enterPhoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneTitleTextView == null) {
        break missingId;
      }

      id = R.id.giftRadioButton;
      RadioButton giftRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (giftRadioButton == null) {
        break missingId;
      }

      // The included layout's root is found by id like any other view. It is then wrapped by
      // ItemGiftCertificateBinding.bind, and that wrapper, not the View, goes to the constructor.
      id = R.id.itemGiftCertificate;
      View itemGiftCertificate = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftCertificate == null) {
        break missingId;
      }
      ItemGiftCertificateBinding binditemGiftCertificate = ItemGiftCertificateBinding.bind(itemGiftCertificate);

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.nominalEditText;
      NoPopupEditText nominalEditText = ViewBindings.findChildViewById(rootView, id);
      if (nominalEditText == null) {
        break missingId;
      }

      id = R.id.nominalRadioButton1;
      RadioButton nominalRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (nominalRadioButton1 == null) {
        break missingId;
      }

      id = R.id.nominalRadioButton2;
      RadioButton nominalRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (nominalRadioButton2 == null) {
        break missingId;
      }

      id = R.id.nominalRadioButton3;
      RadioButton nominalRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (nominalRadioButton3 == null) {
        break missingId;
      }

      id = R.id.nominalRadioButton4;
      RadioButton nominalRadioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (nominalRadioButton4 == null) {
        break missingId;
      }

      id = R.id.nominalRadioButton5;
      RadioButton nominalRadioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (nominalRadioButton5 == null) {
        break missingId;
      }

      // The five nominal buttons and their group are each looked up on their own. Nothing here
      // checks that the buttons sit inside nominalRadioGroup.
      id = R.id.nominalRadioGroup;
      RadioGroup nominalRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (nominalRadioGroup == null) {
        break missingId;
      }

      // The lookup is typed by the local variable. If the view under this id is not a
      // MaskEditText, the assignment fails with ClassCastException rather than the missing-id
      // error.
      id = R.id.phoneEditText;
      MaskEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.receiverRadioGroup;
      RadioGroup receiverRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (receiverRadioGroup == null) {
        break missingId;
      }

      id = R.id.selfRadioButton;
      RadioButton selfRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selfRadioButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup succeeds. A root of another type
      // therefore throws ClassCastException instead of the missing-view error.
      return new FragmentBuyCertificateBinding((CardView) rootView, buyButton, closeTextView,
          descriptionTextView, enterMessageTextView, enterNominalTextView, enterPhoneTitleTextView,
          giftRadioButton, binditemGiftCertificate, messageEditText, nominalEditText,
          nominalRadioButton1, nominalRadioButton2, nominalRadioButton3, nominalRadioButton4,
          nominalRadioButton5, nominalRadioGroup, phoneEditText, receiverRadioGroup,
          selfRadioButton, titleTextView);
    }
    // Converts the id left by the break into its resource name, so the message names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
