/*
 * Gives typed access to the views of the activity_register layout: text fields for code, name,
 * patronim and second name, their surrounding containers, hint texts, buttons and decorative
 * images. A caller builds an instance by inflating the layout with an inflate method or by handing
 * an existing root to bind, and both inflate methods delegate to bind. bind resolves each field
 * other than view by id in a fixed order and throws at the first id it cannot find, naming it, so
 * a returned binding always has every view present. All references are final, so one binding stays
 * tied to the single tree it was bound to.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.jalnorix.MedSPDiscountApp.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Outer element of the tree; private, and reachable only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields below are final references into the bound tree, guaranteed non-null because bind
   * refuses to build a binding while any lookup has failed.
   */
  @NonNull
  public final TextView appTitle;

  /**
   * Typed as android.widget.Button here, so the layout's back_button may be a Button or any
   * subclass of it.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final Button checkCodeButton;

  @NonNull
  public final EditText codeField;

  @NonNull
  public final ConstraintLayout codeFieldView;

  @NonNull
  public final TextView codeRequired;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ConstraintLayout loginBackgroundCode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final ConstraintLayout nameFieldView;

  @NonNull
  public final EditText patronimField;

  @NonNull
  public final ConstraintLayout patronimFieldView;

  @NonNull
  public final TextView privacyHint;

  @NonNull
  public final ConstraintLayout registerFormView;

  @NonNull
  public final TextView registerHint;

  @NonNull
  public final ConstraintLayout registerView;

  @NonNull
  public final TextView requiredPhoneFieldHint;

  /**
   * Its id is second_field, while the container and required-text views use the second_name
   * prefix; bind uses these ids exactly as written.
   */
  @NonNull
  public final EditText secondField;

  @NonNull
  public final ConstraintLayout secondNameFieldView;

  @NonNull
  public final TextView secondNameRequired;

  @NonNull
  public final ImageView topLine;

  /**
   * Holds the root itself, the same object as rootView; bind gets it by a cast, not from an id.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final ImageView wave1;

  @NonNull
  public final ImageView wave2;

  /**
   * Private, so bind is the only caller and has already ensured that every argument is non-null.
   * The parameter order mirrors the fields and the call in bind, and all three must change
   * together when a view is added or removed.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appTitle,
      @NonNull Button backButton, @NonNull ImageView bottomLine, @NonNull Button checkCodeButton,
      @NonNull EditText codeField, @NonNull ConstraintLayout codeFieldView,
      @NonNull TextView codeRequired, @NonNull TextView descriptionView,
      @NonNull ImageView loadingSpinner, @NonNull ConstraintLayout loadingView,
      @NonNull ConstraintLayout loginBackgroundCode, @NonNull ImageView logo,
      @NonNull EditText nameField, @NonNull ConstraintLayout nameFieldView,
      @NonNull EditText patronimField, @NonNull ConstraintLayout patronimFieldView,
      @NonNull TextView privacyHint, @NonNull ConstraintLayout registerFormView,
      @NonNull TextView registerHint, @NonNull ConstraintLayout registerView,
      @NonNull TextView requiredPhoneFieldHint, @NonNull EditText secondField,
      @NonNull ConstraintLayout secondNameFieldView, @NonNull TextView secondNameRequired,
      @NonNull ImageView topLine, @NonNull ConstraintLayout view, @NonNull ImageView wave1,
      @NonNull ImageView wave2) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.backButton = backButton;
    this.bottomLine = bottomLine;
    this.checkCodeButton = checkCodeButton;
    this.codeField = codeField;
    this.codeFieldView = codeFieldView;
    this.codeRequired = codeRequired;
    this.descriptionView = descriptionView;
    this.loadingSpinner = loadingSpinner;
    this.loadingView = loadingView;
    this.loginBackgroundCode = loginBackgroundCode;
    this.logo = logo;
    this.nameField = nameField;
    this.nameFieldView = nameFieldView;
    this.patronimField = patronimField;
    this.patronimFieldView = patronimFieldView;
    this.privacyHint = privacyHint;
    this.registerFormView = registerFormView;
    this.registerHint = registerHint;
    this.registerView = registerView;
    this.requiredPhoneFieldHint = requiredPhoneFieldHint;
    this.secondField = secondField;
    this.secondNameFieldView = secondNameFieldView;
    this.secondNameRequired = secondNameRequired;
    this.topLine = topLine;
    this.view = view;
    this.wave1 = wave1;
    this.wave2 = wave2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without parent-specific layout
    // params; the caller must place it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_register and binds the result. parent is passed to the inflater only to
   * shape the root's layout params, and attaching is always done here through addView. That way
   * the inflater returns the inflated root itself, not the parent, and bind gets the expected
   * ConstraintLayout. A true attachToParent requires a non-null parent, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and constructs the binding. Before each lookup the
   * resource id is written to id, so a null result breaks out with id still naming the view that
   * was not found. Checks follow field order and stop at the first gap; for example, if name_field
   * and top_line were both missing, only name_field would be reported. The generic findViewById
   * result is cast to the declared type, so a view of another class fails with ClassCastException
   * instead.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block is the only route to the exception below; a full pass
    // returns from within it.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      ImageView bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.check_code_button;
      Button checkCodeButton = rootView.findViewById(id);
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

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name_field;
      EditText nameField = rootView.findViewById(id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.name_field_view;
      ConstraintLayout nameFieldView = rootView.findViewById(id);
      if (nameFieldView == null) {
        break missingId;
      }

      id = R.id.patronim_field;
      EditText patronimField = rootView.findViewById(id);
      if (patronimField == null) {
        break missingId;
      }

      id = R.id.patronim_field_view;
      ConstraintLayout patronimFieldView = rootView.findViewById(id);
      if (patronimFieldView == null) {
        break missingId;
      }

      id = R.id.privacy_hint;
      TextView privacyHint = rootView.findViewById(id);
      if (privacyHint == null) {
        break missingId;
      }

      id = R.id.register_form_view;
      ConstraintLayout registerFormView = rootView.findViewById(id);
      if (registerFormView == null) {
        break missingId;
      }

      id = R.id.register_hint;
      TextView registerHint = rootView.findViewById(id);
      if (registerHint == null) {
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

      id = R.id.second_field;
      EditText secondField = rootView.findViewById(id);
      if (secondField == null) {
        break missingId;
      }

      id = R.id.second_name_field_view;
      ConstraintLayout secondNameFieldView = rootView.findViewById(id);
      if (secondNameFieldView == null) {
        break missingId;
      }

      id = R.id.second_name_required;
      TextView secondNameRequired = rootView.findViewById(id);
      if (secondNameRequired == null) {
        break missingId;
      }

      id = R.id.top_line;
      ImageView topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // Obtained by a cast rather than a lookup, so rootView has to be a ConstraintLayout. This
      // runs after top_line and before wave_1 and wave_2 are checked.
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

      // All lookups passed; the root is cast again for the rootView field, so the private root and
      // the public view field refer to the same object.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, appTitle, backButton,
          bottomLine, checkCodeButton, codeField, codeFieldView, codeRequired, descriptionView,
          loadingSpinner, loadingView, loginBackgroundCode, logo, nameField, nameFieldView,
          patronimField, patronimFieldView, privacyHint, registerFormView, registerHint,
          registerView, requiredPhoneFieldHint, secondField, secondNameFieldView,
          secondNameRequired, topLine, view, wave1, wave2);
    }
    // Reached only via break. getResourceName maps the int id left in id to its full resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no binding ever exists with a missing view; the text is
    // the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
