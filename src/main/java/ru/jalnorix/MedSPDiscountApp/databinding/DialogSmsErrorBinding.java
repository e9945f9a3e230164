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
public final class DialogSmsErrorBinding implements ViewBinding {

    /**
     * Root of the dialog_sms_error layout, the same instance as the public view field.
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

    /**
     * Holds the root itself, because ViewBindings child lookups search only below the root.
     */
    @NonNull
    public final ConstraintLayout view;

    private DialogSmsErrorBinding(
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

    /**
     * Creates a detached root without parent layout params. The caller attaches it.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogSmsErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogSmsErrorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the result. If attachToParent is true, parent
        // must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_sms_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of a dialog_sms_error root. The first null lookup stops binding
     * and is reported by its resource name.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogSmsErrorBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID in "id" for the error below.
        int id;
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

            // Throws ClassCastException when the root is some other view type.
            ConstraintLayout view = (ConstraintLayout) rootView;

            return new DialogSmsErrorBinding((ConstraintLayout) rootView, dialogView, okButton,
                    question, view);
        }
        // Names the ID from the last lookup, which is the one that found nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
