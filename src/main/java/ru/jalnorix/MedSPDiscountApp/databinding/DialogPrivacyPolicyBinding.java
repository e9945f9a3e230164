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
public final class DialogPrivacyPolicyBinding implements ViewBinding {

    /**
     * Root of the dialog_privacy_policy layout. The public view field refers to the same object.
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
     * The root itself, obtained by cast, because child lookups do not consider the root's own ID.
     */
    @NonNull
    public final ConstraintLayout view;

    private DialogPrivacyPolicyBinding(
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
     * Inflates without a parent, so the caller must attach getRoot() and the root has no parent
     * layout params.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogPrivacyPolicyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so the layout root is returned and passed to bind. A
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires every child ID to be present under rootView. The first one missing, in the order
     * checked, is named in the exception.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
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

            // A root that is not a ConstraintLayout ends in ClassCastException, not in the
            // missing-view error.
            ConstraintLayout view = (ConstraintLayout) rootView;

            return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, dialogView,
                    okButton, question, view);
        }
        // id was set just before the lookup that failed, so it names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
