/*
 * Collects typed references to the dialog_website layout: cancel and open buttons, a center
 * guideline, an inner dialog_view container and two text views. Callers either inflate it, which
 * creates the hierarchy and then calls bind, or call bind on a root they already have. bind checks
 * the six children in a fixed order and fails on the first one that is absent, so construction
 * happens only when all six are present.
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
public final class DialogWebsiteBinding implements ViewBinding {

    /**
     * Exposed only through getRoot(). The public view field refers to this same object.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelWebisteButton;

    @NonNull
    public final Guideline center;

    @NonNull
    public final ConstraintLayout dialogView;

    @NonNull
    public final Button openWebisteButton;

    @NonNull
    public final TextView question;

    @NonNull
    public final TextView questionTextOne;

    @NonNull
    public final ConstraintLayout view;

    /**
     * Reachable only from bind, and only after every lookup has succeeded.
     */
    private DialogWebsiteBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button cancelWebisteButton,
            @NonNull Guideline center,
            @NonNull ConstraintLayout dialogView,
            @NonNull Button openWebisteButton,
            @NonNull TextView question,
            @NonNull TextView questionTextOne,
            @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.cancelWebisteButton = cancelWebisteButton;
        this.center = center;
        this.dialogView = dialogView;
        this.openWebisteButton = openWebisteButton;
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
    public static DialogWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and no attachment leaves adding the root to a container to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogWebsiteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters for the root, while false keeps the inflater from
        // attaching it. When attachToParent is true the root is added explicitly, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.dialog_website, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. A missing child therefore still throws even though the
        // root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogWebsiteBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID in "id" for the error below.
        int id;
        // Every lookup assigns id before searching, so the failure path reports the view that
        // broke the chain. For example, with only question_text_one absent, the first five lookups
        // pass and the message names question_text_one.
        missingId: {
            id = R.id.cancel_webiste_button;
            Button cancelWebisteButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelWebisteButton == null) {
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

            id = R.id.open_webiste_button;
            Button openWebisteButton = ViewBindings.findChildViewById(rootView, id);
            if (openWebisteButton == null) {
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

            // This field is the root itself, cast rather than looked up, so a root of another type
            // throws ClassCastException.
            ConstraintLayout view = (ConstraintLayout) rootView;

            return new DialogWebsiteBinding((ConstraintLayout) rootView, cancelWebisteButton,
                    center, dialogView, openWebisteButton, question, questionTextOne, view);
        }
        // Resolves the failing numeric ID to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
