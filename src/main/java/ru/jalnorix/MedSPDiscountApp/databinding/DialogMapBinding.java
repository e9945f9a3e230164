/*
 * Holds typed references to the views of the dialog_map layout, so callers can reach its two
 * buttons, its guideline and its text views without looking them up again. Both inflate overloads
 * create the layout and hand its root to bind. bind finds each required child by ID in a fixed
 * order and builds the instance through the private constructor. bind can also be called on a root
 * that was inflated elsewhere. Every reference is final and set once, so an instance describes
 * exactly one inflated hierarchy.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * <p>This class provides access to all the views in a given layout file and will
 * be used by the code of your application to access and use the
 * views in the layout* at compile time and the code to modify views at runtime.
 *
 * @see <a href="https://developer.android.com/topic/libraries/view-binding" target="_top">Accessing the views</a>
 */
@SuppressWarnings("unused")
public final class DialogMapBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot(). bind passes the same root object for the public
     * view field, so both refer to one view.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Guideline center;

    @NonNull
    public final ConstraintLayout dialogView;

    @NonNull
    public final Button openButton;

    @NonNull
    public final TextView question;

    @NonNull
    public final TextView questionTextOne;

    @NonNull
    public final ConstraintLayout view;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogMapBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button cancelButton,
            @NonNull Guideline center,
            @NonNull ConstraintLayout dialogView,
            @NonNull Button openButton,
            @NonNull TextView question,
            @NonNull TextView questionTextOne,
            @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.center = center;
        this.dialogView = dialogView;
        this.openButton = openButton;
        this.question = question;
        this.questionTextOne = questionTextOne;
        this.view = view;
    }

    @Override
    @NonNull
    @SuppressWarnings("NullableProblems")
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogMapBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater neither attaches the root nor builds its layout
        // parameters for a container, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogMapBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it, and false
        // stops the inflater from attaching it. Attaching is done separately below, so when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogMapBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID in "id" for the error below.
        int id;
        // Each lookup stores its ID before searching, so a null result breaks out with id naming
        // the first missing view. For example, with cancel_button and center both absent, only
        // cancel_button is reported.
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.center;
            Guideline center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.dialog_view;
            ConstraintLayout dialogView = ViewBindings.findChildViewById(rootView, id);
            if (dialogView == null) {
                break missingId;
            }

            id = R.id.open_button;
            Button openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.question_text_one;
            TextView questionTextOne = ViewBindings.findChildViewById(rootView, id);
            if (questionTextOne == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a ConstraintLayout fails
            // here with ClassCastException instead of the missing-view error.
            ConstraintLayout view = (ConstraintLayout) rootView;

            return new DialogMapBinding((ConstraintLayout) rootView, cancelButton, center,
                    dialogView, openButton, question, questionTextOne, view);
        }
        // Turns the numeric ID into its resource name so the exception message names the view
        // instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
