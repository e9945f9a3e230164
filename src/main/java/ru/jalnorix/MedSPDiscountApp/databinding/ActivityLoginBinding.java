/*
 * Gives typed access to the views of the activity_login layout, so callers never run their own
 * findViewById calls. An instance comes from one of two paths: inflating the layout through an
 * inflate method, or passing an already inflated root to bind. Both inflate methods end in bind.
 * bind looks up every field except view by id inside the root and stops at the first id it cannot
 * find, so a binding exists only when every required view is present. All fields are final and set
 * once by the private constructor, so a binding always points at the one view tree it was built
 * from.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.jalnorix.MedSPDiscountApp.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Outer element of the bound tree; kept private and exposed only through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a direct, final reference into the bound tree, non-null once bind
   * has returned, so reading it costs no further lookup.
   */
  @NonNull
  public final TextView appTitle;

  /**
   * Declared as AppCompatButton, so the back_button element in the layout must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final AppCompatButton checkCodeButton;

  @NonNull
  public final EditText codeField;

  @NonNull
  public final ConstraintLayout codeFieldView;

  @NonNull
  public final TextView codeRequired;

  @NonNull
  public final ConstraintLayout codeView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ConstraintLayout loginBackgroundCode;

  @NonNull
  public final ConstraintLayout loginBackgroundPhone;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText phoneField;

  @NonNull
  public final ConstraintLayout phoneFieldView;

  @NonNull
  public final TextView phoneRequired;

  @NonNull
  public final ConstraintLayout phoneView;

  @NonNull
  public final TextView privacyHint;

  @NonNull
  public final ConstraintLayout registerView;

  @NonNull
  public final TextView requiredPhoneFieldHint;

  @NonNull
  public final AppCompatButton sendPhoneButton;

  @NonNull
  public final ImageView topLine;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup, so it
   * is the outer ConstraintLayout and not a child of it.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final ImageView wave1;

  @NonNull
  public final ImageView wave2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * parameters follow field order, so adding a view means changing this list, the body below and
   * the call in bind together.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appTitle,
      @NonNull AppCompatButton backButton, @NonNull ImageView bottomLine,
      @NonNull AppCompatButton checkCodeButton, @NonNull EditText codeField,
      @NonNull ConstraintLayout codeFieldView, @NonNull TextView codeRequired,
      @NonNull ConstraintLayout codeView, @NonNull TextView descriptionView,
      @NonNull ImageView loadingSpinner, @NonNull ConstraintLayout loadingView,
      @NonNull ConstraintLayout loginBackgroundCode,
      @NonNull ConstraintLayout loginBackgroundPhone, @NonNull TextView loginHint,
      @NonNull ImageView logo, @NonNull EditText phoneField,
      @NonNull ConstraintLayout phoneFieldView, @NonNull TextView phoneRequired,
      @NonNull ConstraintLayout phoneView, @NonNull TextView privacyHint,
      @NonNull ConstraintLayout registerView, @NonNull TextView requiredPhoneFieldHint,
      @NonNull AppCompatButton sendPhoneButton, @NonNull ImageView topLine,
      @NonNull ConstraintLayout view, @NonNull ImageView wave1, @NonNull ImageView wave2) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.backButton = backButton;
    this.bottomLine = bottomLine;
    this.checkCodeButton = checkCodeButton;
    this.codeField = codeField;
    this.codeFieldView = codeFieldView;
    this.codeRequired = codeRequired;
    this.codeView = codeView;
    this.descriptionView = descriptionView;
    this.loadingSpinner = loadingSpinner;
    this.loadingView = loadingView;
    this.loginBackgroundCode = loginBackgroundCode;
    this.loginBackgroundPhone = loginBackgroundPhone;
    this.loginHint = loginHint;
    this.logo = logo;
    this.phoneField = phoneField;
    this.phoneFieldView = phoneFieldView;
    this.phoneRequired = phoneRequired;
    this.phoneView = phoneView;
    this.privacyHint = privacyHint;
    this.registerView = registerView;
    this.requiredPhoneFieldHint = requiredPhoneFieldHint;
    this.sendPhoneButton = sendPhoneButton;
    this.topLine = topLine;
    this.view = view;
    this.wave1 = wave1;
    this.wave2 = wave2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root that bind received, typed as ConstraintLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached anywhere;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_login and then binds it. The parent goes to LayoutInflater only so the root
   * gets layout params suited to it, with attaching always left to addView here. Because of that,
   * inflate returns the layout's own root rather than the parent, and bind receives the
   * ConstraintLayout it needs. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view inside rootView and builds the binding. Each step stores its resource
   * id in id before the lookup, so a null result breaks out with id still naming that view.
   * Lookups run in field order and the first gap wins; for example, with both code_field and logo
   * missing, the message names code_field. findViewById's generic result is cast to each declared
   * type, so a view of the wrong class throws ClassCastException instead.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block through break is the only way to reach the throw below; a full
    // pass returns from inside it.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      ImageView bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.check_code_button;
      AppCompatButton checkCodeButton = rootView.findViewById(id);
      if (checkCodeButton == null) {
        break missingId;
      }

      id = R.id.code_field;
      EditText codeField = rootView.findViewById(id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.code_field_view;
      ConstraintLayout codeFieldView = rootView.findViewById(id);
      if (codeFieldView == null) {
        break missingId;
      }

      id = R.id.code_required;
      TextView codeRequired = rootView.findViewById(id);
      if (codeRequired == null) {
        break missingId;
      }

      id = R.id.code_view;
      ConstraintLayout codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ImageView loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_background_code;
      ConstraintLayout loginBackgroundCode = rootView.findViewById(id);
      if (loginBackgroundCode == null) {
        break missingId;
      }

      id = R.id.login_background_phone;
      ConstraintLayout loginBackgroundPhone = rootView.findViewById(id);
      if (loginBackgroundPhone == null) {
        break missingId;
      }

      id = R.id.login_hint;
      TextView loginHint = rootView.findViewById(id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phone_field;
      EditText phoneField = rootView.findViewById(id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.phone_field_view;
      ConstraintLayout phoneFieldView = rootView.findViewById(id);
      if (phoneFieldView == null) {
        break missingId;
      }

      id = R.id.phone_required;
      TextView phoneRequired = rootView.findViewById(id);
      if (phoneRequired == null) {
        break missingId;
      }

      id = R.id.phone_view;
      ConstraintLayout phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.privacy_hint;
      TextView privacyHint = rootView.findViewById(id);
      if (privacyHint == null) {
        break missingId;
      }

      id = R.id.register_view;
      ConstraintLayout registerView = rootView.findViewById(id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.required_phone_field_hint;
      TextView requiredPhoneFieldHint = rootView.findViewById(id);
      if (requiredPhoneFieldHint == null) {
        break missingId;
      }

      id = R.id.send_phone_button;
      AppCompatButton sendPhoneButton = rootView.findViewById(id);
      if (sendPhoneButton == null) {
        break missingId;
      }

      id = R.id.top_line;
      ImageView topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootView must itself be a ConstraintLayout.
      // This cast runs after top_line is checked and before the wave lookups.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.wave_1;
      ImageView wave1 = rootView.findViewById(id);
      if (wave1 == null) {
        break missingId;
      }

      id = R.id.wave_2;
      ImageView wave2 = rootView.findViewById(id);
      if (wave2 == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast again for the rootView field, so rootView and
      // view hold the same object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, appTitle, backButton, bottomLine,
          checkCodeButton, codeField, codeFieldView, codeRequired, codeView, descriptionView,
          loadingSpinner, loadingView, loginBackgroundCode, loginBackgroundPhone, loginHint, logo,
          phoneField, phoneFieldView, phoneRequired, phoneView, privacyHint, registerView,
          requiredPhoneFieldHint, sendPhoneButton, topLine, view, wave1, wave2);
    }
    // Reached only through a break. getResourceName turns the stored int id into its full resource
    // name, so the message identifies the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never gets a binding with absent views; the message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
