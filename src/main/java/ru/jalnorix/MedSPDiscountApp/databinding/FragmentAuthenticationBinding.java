/*
 * Binds the login layout, rooted in a CoordinatorLayout, to twelve typed fields, among them two
 * EditText inputs, an AppCompatButton, a platform Switch and several text views. Inflation and
 * binding run in that order: the inflate overloads produce the view tree and pass its root to
 * bind, which must find every listed id beneath it before the private constructor runs. Each field
 * is assigned once and never changes, so one instance reflects exactly one inflated tree, and
 * inflating again yields a fresh binding.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * <p>A view binding for the resource {@code layout/fragment_authentication.xml}. It provides a direct reference to each
 * view object with an identifier, as well as a static method for inflating the layout.</p>
 */
public final class FragmentAuthenticationBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
     * to CoordinatorLayout so callers need no cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The constraint layout
     * <p>id: @+id/authentication_cl</p>
     */
    @NonNull
    public final ConstraintLayout authenticationCl;

    /**
     * The card view
     * <p>id: @+id/authentication_view</p>
     */
    @NonNull
    public final CardView authenticationView;

    /**
     * The view
     * <p>id: @+id/bottom_row</p>
     */
    @NonNull
    public final View bottomRow;

    /**
     * The button
     * <p>id: @+id/button_login_confirm</p>
     */
    @NonNull
    public final AppCompatButton buttonLoginConfirm;

    /**
     * The edit text
     * <p>id: @+id/code_et</p>
     */
    @NonNull
    public final EditText codeEt;

    /**
     * The text view
     * <p>id: @+id/confirmation_code_text</p>
     */
    @NonNull
    public final TextView confirmationCodeText;

    /**
     * The text view
     * <p>id: @+id/login_tv</p>
     */
    @NonNull
    public final TextView loginTv;

    /**
     * The edit text
     * <p>id: @+id/phone_et</p>
     */
    @NonNull
    public final EditText phoneEt;

    /**
     * The linear layout
     * <p>id: @+id/rv_lin</p>
     */
    @NonNull
    public final LinearLayout rvLin;

    /**
     * The switch
     * <p>id: @+id/switch_to_call</p>
     */
    @NonNull
    public final Switch switchToCall;

    /**
     * The text view
     * <p>id: @+id/terms_of_use_text</p>
     */
    @NonNull
    public final TextView termsOfUseText;

    /**
     * The text view
     * <p>id: @+id/textToCall</p>
     */
    @NonNull
    public final TextView textToCall;

    /**
     * Only stores references; no listener, text or visibility is set on any view here.
     */
    private FragmentAuthenticationBinding(@NonNull CoordinatorLayout rootView,
        @NonNull ConstraintLayout authenticationCl, @NonNull CardView authenticationView,
        @NonNull View bottomRow, @NonNull AppCompatButton buttonLoginConfirm,
        @NonNull EditText codeEt, @NonNull TextView confirmationCodeText,
        @NonNull TextView loginTv, @NonNull EditText phoneEt, @NonNull LinearLayout rvLin,
        @NonNull Switch switchToCall, @NonNull TextView termsOfUseText,
        @NonNull TextView textToCall) {
        this.rootView = rootView;
        this.authenticationCl = authenticationCl;
        this.authenticationView = authenticationView;
        this.bottomRow = bottomRow;
        this.buttonLoginConfirm = buttonLoginConfirm;
        this.codeEt = codeEt;
        this.confirmationCodeText = confirmationCodeText;
        this.loginTv = loginTv;
        this.phoneEt = phoneEt;
        this.rvLin = rvLin;
        this.switchToCall = switchToCall;
        this.termsOfUseText = termsOfUseText;
        this.textToCall = textToCall;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so attachToParent must stay false on this path; the caller
        // places getRoot into its own container afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching by hand below keeps the returned value the layout's
        // own root rather than the parent, which is what bind needs to cast to CoordinatorLayout.
        View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so at this point the tree may already be part of
        // the parent's hierarchy.
        return bind(root);
    }

    /**
     * Twelve ids are searched below rootView in the order shown; since all must be present for
     * success, the order only decides which id is reported when several are absent.
     */
    @NonNull
    public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
        // The first child that is not found leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.authentication_cl;
            ConstraintLayout authenticationCl = ViewBindings.findChildViewById(rootView, id);
            if (authenticationCl == null) {
                break missingId;
            }

            id = R.id.authentication_view;
            CardView authenticationView = ViewBindings.findChildViewById(rootView, id);
            if (authenticationView == null) {
                break missingId;
            }

            id = R.id.bottom_row;
            View bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = R.id.button_login_confirm;
            AppCompatButton buttonLoginConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonLoginConfirm == null) {
                break missingId;
            }

            id = R.id.code_et;
            EditText codeEt = ViewBindings.findChildViewById(rootView, id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.confirmation_code_text;
            TextView confirmationCodeText = ViewBindings.findChildViewById(rootView, id);
            if (confirmationCodeText == null) {
                break missingId;
            }

            id = R.id.login_tv;
            TextView loginTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTv == null) {
                break missingId;
            }

            id = R.id.phone_et;
            EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.rv_lin;
            LinearLayout rvLin = ViewBindings.findChildViewById(rootView, id);
            if (rvLin == null) {
                break missingId;
            }

            id = R.id.switch_to_call;
            // The variable's type drives the cast of the lookup result, so the layout must hold a
            // platform Switch for this id; a SwitchCompat or any other class here would throw
            // ClassCastException at this assignment.
            Switch switchToCall = ViewBindings.findChildViewById(rootView, id);
            if (switchToCall == null) {
                break missingId;
            }

            id = R.id.terms_of_use_text;
            TextView termsOfUseText = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUseText == null) {
                break missingId;
            }

            id = R.id.textToCall;
            TextView textToCall = ViewBindings.findChildViewById(rootView, id);
            if (textToCall == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a wrong root type shows up as
            // ClassCastException only when all the children are present.
            return new FragmentAuthenticationBinding((CoordinatorLayout) rootView, authenticationCl,
                    authenticationView, bottomRow, buttonLoginConfirm, codeEt, confirmationCodeText,
                    loginTv, phoneEt, rvLin, switchToCall, termsOfUseText, textToCall);
        }
        // Example: if phone_et were the only id not found, the checks from authentication_cl
        // through login_tv pass, id is left at phone_et, and the message ends with id/phone_et;
        // rv_lin and the later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
