/*
 * Binds the two-step login layout, rooted in a CoordinatorLayout, to twenty typed child
 * references: two LinearLayout step containers, two EditText inputs, two AppCompatButtons, a
 * SwitchCompat, further LinearLayouts and a set of text views. The inflate overloads turn the
 * layout resource into a tree and hand its root to bind. Bind resolves every id before calling the
 * private constructor, so a binding either carries all twenty views or is never created. Fields
 * are final and the class keeps no other state, and it never changes any view's visibility or
 * content itself.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * <p>A view binding for the resource {@code layout/fragment_authentication_new.xml}. It provides a direct reference to each
 * view object with an identifier, as well as a static method for inflating the layout.</p>
 */
public final class FragmentAuthenticationNewBinding implements ViewBinding {
    /**
     * The tree's root; bind passes it in only after casting, so it is always a CoordinatorLayout
     * and never null.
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
     * The text view
     * <p>id: @+id/btn_back</p>
     */
    @NonNull
    public final TextView btnBack;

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
     * <p>id: @+id/dataLoadingText</p>
     */
    @NonNull
    public final TextView dataLoadingText;

    /**
     * The button
     * <p>id: @+id/enterButton</p>
     */
    @NonNull
    public final AppCompatButton enterButton;

    /**
     * The linear layout
     * <p>id: @+id/layoutStep1</p>
     */
    @NonNull
    public final LinearLayout layoutStep1;

    /**
     * The linear layout
     * <p>id: @+id/layoutStep2</p>
     */
    @NonNull
    public final LinearLayout layoutStep2;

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
     * The text view
     * <p>id: @+id/resendSmsButton</p>
     */
    @NonNull
    public final TextView resendSmsButton;

    /**
     * The linear layout
     * <p>id: @+id/resendSmsLayout</p>
     */
    @NonNull
    public final LinearLayout resendSmsLayout;

    /**
     * The linear layout
     * <p>id: @+id/rv_lin</p>
     */
    @NonNull
    public final LinearLayout rvLin;

    /**
     * The button
     * <p>id: @+id/sendButton</p>
     */
    @NonNull
    public final AppCompatButton sendButton;

    /**
     * The switch
     * <p>id: @+id/switch_to_call</p>
     */
    @NonNull
    public final SwitchCompat switchToCall;

    /**
     * The text view
     * <p>id: @+id/taking_code_tv</p>
     */
    @NonNull
    public final TextView takingCodeTv;

    /**
     * The text view
     * <p>id: @+id/terms_of_use_text</p>
     */
    @NonNull
    public final TextView termsOfUseText;

    /**
     * The text view
     * <p>id: @+id/waitCodeText</p>
     */
    @NonNull
    public final TextView waitCodeText;

    /**
     * The text view
     * <p>id: @+id/wrongCodeText</p>
     */
    @NonNull
    public final TextView wrongCodeText;

    /**
     * Parameters come in the same order, alphabetical by id, in which bind looks them up, and each
     * has already been checked against null; renaming a layout id means changing the field, this
     * parameter list and the matching lookup together.
     */
    private FragmentAuthenticationNewBinding(@NonNull CoordinatorLayout rootView,
        @NonNull ConstraintLayout authenticationCl, @NonNull CardView authenticationView,
        @NonNull TextView btnBack, @NonNull EditText codeEt,
        @NonNull TextView confirmationCodeText, @NonNull TextView dataLoadingText,
        @NonNull AppCompatButton enterButton, @NonNull LinearLayout layoutStep1,
        @NonNull LinearLayout layoutStep2, @NonNull TextView loginTv, @NonNull EditText phoneEt,
        @NonNull TextView resendSmsButton, @NonNull LinearLayout resendSmsLayout,
        @NonNull LinearLayout rvLin, @NonNull AppCompatButton sendButton,
        @NonNull SwitchCompat switchToCall, @NonNull TextView takingCodeTv,
        @NonNull TextView termsOfUseText, @NonNull TextView waitCodeText,
        @NonNull TextView wrongCodeText) {
        this.rootView = rootView;
        this.authenticationCl = authenticationCl;
        this.authenticationView = authenticationView;
        this.btnBack = btnBack;
        this.codeEt = codeEt;
        this.confirmationCodeText = confirmationCodeText;
        this.dataLoadingText = dataLoadingText;
        this.enterButton = enterButton;
        this.layoutStep1 = layoutStep1;
        this.layoutStep2 = layoutStep2;
        this.loginTv = loginTv;
        this.phoneEt = phoneEt;
        this.resendSmsButton = resendSmsButton;
        this.resendSmsLayout = resendSmsLayout;
        this.rvLin = rvLin;
        this.sendButton = sendButton;
        this.switchToCall = switchToCall;
        this.takingCodeTv = takingCodeTv;
        this.termsOfUseText = termsOfUseText;
        this.waitCodeText = waitCodeText;
        this.wrongCodeText = wrongCodeText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthenticationNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no layout parameters derived from a parent, for callers
        // that attach the root themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthenticationNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here: with false it returns the layout's own root, which
        // bind requires, whereas true would make it return the parent instead.
        View root = inflater.inflate(R.layout.fragment_authentication_new, parent, false);
        // When the flag is true the parent must be non-null, since it is dereferenced directly;
        // the root joins the parent before bind checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty ids are searched beneath rootView in sequence; success requires all of them, and a
     * failure names only the earliest missing one.
     */
    @NonNull
    public static FragmentAuthenticationNewBinding bind(@NonNull View rootView) {
        // The first child that is not found leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.authentication_cl;
            // Because the result is assigned to a typed variable, a view with this id but of
            // another class fails with ClassCastException here, before the null check, instead of
            // being reported as missing.
            ConstraintLayout authenticationCl = ViewBindings.findChildViewById(rootView, id);
            if (authenticationCl == null) {
                break missingId;
            }

            id = R.id.authentication_view;
            CardView authenticationView = ViewBindings.findChildViewById(rootView, id);
            if (authenticationView == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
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

            id = R.id.dataLoadingText;
            TextView dataLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (dataLoadingText == null) {
                break missingId;
            }

            id = R.id.enterButton;
            AppCompatButton enterButton = ViewBindings.findChildViewById(rootView, id);
            if (enterButton == null) {
                break missingId;
            }

            id = R.id.layoutStep1;
            LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutStep1 == null) {
                break missingId;
            }

            // Example: if layoutStep2 is absent but layoutStep1 exists, the previous check passes,
            // this one sets id to layoutStep2 and leaves the block, and the eleven ids from
            // login_tv to wrongCodeText are never searched.
            id = R.id.layoutStep2;
            LinearLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutStep2 == null) {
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

            id = R.id.resendSmsButton;
            TextView resendSmsButton = ViewBindings.findChildViewById(rootView, id);
            if (resendSmsButton == null) {
                break missingId;
            }

            id = R.id.resendSmsLayout;
            LinearLayout resendSmsLayout = ViewBindings.findChildViewById(rootView, id);
            if (resendSmsLayout == null) {
                break missingId;
            }

            id = R.id.rv_lin;
            LinearLayout rvLin = ViewBindings.findChildViewById(rootView, id);
            if (rvLin == null) {
                break missingId;
            }

            id = R.id.sendButton;
            AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.switch_to_call;
            // This layout must hold the AndroidX SwitchCompat for this id; a platform Switch, as
            // the other login layout uses, is not a SwitchCompat and would throw
            // ClassCastException.
            SwitchCompat switchToCall = ViewBindings.findChildViewById(rootView, id);
            if (switchToCall == null) {
                break missingId;
            }

            id = R.id.taking_code_tv;
            TextView takingCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (takingCodeTv == null) {
                break missingId;
            }

            id = R.id.terms_of_use_text;
            TextView termsOfUseText = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUseText == null) {
                break missingId;
            }

            id = R.id.waitCodeText;
            TextView waitCodeText = ViewBindings.findChildViewById(rootView, id);
            if (waitCodeText == null) {
                break missingId;
            }

            id = R.id.wrongCodeText;
            TextView wrongCodeText = ViewBindings.findChildViewById(rootView, id);
            if (wrongCodeText == null) {
                break missingId;
            }

            // Arguments follow constructor order, and the root is cast only at this point; a root
            // that is not a CoordinatorLayout fails here with ClassCastException once all children
            // have been found.
            return new FragmentAuthenticationNewBinding((CoordinatorLayout) rootView,
                    authenticationCl, authenticationView, btnBack, codeEt, confirmationCodeText,
                    dataLoadingText, enterButton, layoutStep1, layoutStep2, loginTv, phoneEt,
                    resendSmsButton, resendSmsLayout, rvLin, sendButton, switchToCall, takingCodeTv,
                    termsOfUseText, waitCodeText, wrongCodeText);
        }
        // getResourceName returns the full package:type/entry form, so the message ends with id/
        // and the entry name, for example id/layoutStep2 in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is unchecked, and an inflate call made with attachToParent true has already
        // added the root to the parent when this is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
