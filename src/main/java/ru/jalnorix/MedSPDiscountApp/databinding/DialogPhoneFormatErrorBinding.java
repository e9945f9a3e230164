/*
 * Gives typed access to the dialog_phone_format_error layout: the root, an inner dialog_view
 * container, an ok_button and a question text view. inflate creates the layout and passes its root
 * to bind. bind checks the three children by ID in order and builds the instance only then, so a
 * returned binding never holds a null view.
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
public final class DialogPhoneFormatErrorBinding implements ViewBinding {

    /**
     * Returned by getRoot(). bind passes the same root object for the public view field too.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout dialogView;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView question;

    @NonNull
    public final ConstraintLayout view;

    private DialogPhoneFormatErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dialogView,
            @NonNull Button okButton,
            @NonNull TextView question,
            @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.dialogView = dialogView;
        this.okButton = okButton;
        this.question = question;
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
    public static DialogPhoneFormatErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, which leaves placing the root
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogPhoneFormatErrorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout parameters. Attaching happens in the
        // next step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_phone_format_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogPhoneFormatErrorBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID in "id" for the error below.
        int id;
        // The labeled block ends either in the return or in a break. After a break, id still holds
        // the ID being looked up: for example, ok_button if dialog_view was found but ok_button
        // was not.
        missingId: {
            id = R.id.dialog_view;
            ConstraintLayout dialogView = ViewBindings.findChildViewById(rootView, id);
            if (dialogView == null) {
                break missingId;
            }

            id = R.id.ok_button;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            // A root of any other type makes this cast throw ClassCastException rather than the
            // missing-view exception.
            ConstraintLayout view = (ConstraintLayout) rootView;

            return new DialogPhoneFormatErrorBinding((ConstraintLayout) rootView, dialogView,
                    okButton, question, view);
        }
        // The message carries the resource name of the first ID whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
