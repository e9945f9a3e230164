/*
 * Wraps an inflated arrival-notification screen, whose root is a CoordinatorLayout, and holds a
 * typed reference to each of its nine identified child views. Callers use one of the inflate
 * overloads or call bind directly. Inflate builds the view tree from the layout resource and hands
 * its root to bind. Bind looks up every child id in a fixed order and only then calls the private
 * constructor, so a caller either gets a complete binding or an exception, never a partly filled
 * instance. The object holds no state beyond these final references.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * <p>A view binding for the resource {@code layout/fragment_arrival_notification.xml}. It provides a direct reference to each
 * view object with an identifier, as well as a static method for inflating the layout.</p>
 */
public final class FragmentArrivalNotificationBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is set only from bind, after the cast to
     * CoordinatorLayout has succeeded.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The constraint layout
     * <p>id: @+id/arrival_notification_cl</p>
     */
    @NonNull
    public final ConstraintLayout arrivalNotificationCl;

    /**
     * The text view
     * <p>id: @+id/arrival_notification_subtitle</p>
     */
    @NonNull
    public final TextView arrivalNotificationSubtitle;

    /**
     * The text view
     * <p>id: @+id/arrival_notification_title</p>
     */
    @NonNull
    public final TextView arrivalNotificationTitle;

    /**
     * The card view
     * <p>id: @+id/arrival_notification_view</p>
     */
    @NonNull
    public final CardView arrivalNotificationView;

    /**
     * The button
     * <p>id: @+id/button_subscribe</p>
     */
    @NonNull
    public final AppCompatButton buttonSubscribe;

    /**
     * The text view
     * <p>id: @+id/info_not_available</p>
     */
    @NonNull
    public final TextView infoNotAvailable;

    /**
     * The linear layout
     * <p>id: @+id/rv_lin</p>
     */
    @NonNull
    public final LinearLayout rvLin;

    /**
     * The recycler view
     * <p>id: @+id/sizesRecycler</p>
     */
    @NonNull
    public final RecyclerView sizesRecycler;

    /**
     * The view
     * <p>id: @+id/view2</p>
     */
    @NonNull
    public final View view2;

    /**
     * Private so that bind is the only way to create an instance; by the time it runs, every
     * argument has passed a null check, which is what lets each public field be declared non-null.
     */
    private FragmentArrivalNotificationBinding(@NonNull CoordinatorLayout rootView,
        @NonNull ConstraintLayout arrivalNotificationCl,
        @NonNull TextView arrivalNotificationSubtitle,
        @NonNull TextView arrivalNotificationTitle, @NonNull CardView arrivalNotificationView,
        @NonNull AppCompatButton buttonSubscribe, @NonNull TextView infoNotAvailable,
        @NonNull LinearLayout rvLin, @NonNull RecyclerView sizesRecycler, @NonNull View view2) {
        this.rootView = rootView;
        this.arrivalNotificationCl = arrivalNotificationCl;
        this.arrivalNotificationSubtitle = arrivalNotificationSubtitle;
        this.arrivalNotificationTitle = arrivalNotificationTitle;
        this.arrivalNotificationView = arrivalNotificationView;
        this.buttonSubscribe = buttonSubscribe;
        this.infoNotAvailable = infoNotAvailable;
        this.rvLin = rvLin;
        this.sizesRecycler = sizesRecycler;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArrivalNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // parent and the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArrivalNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is only used to build layout parameters for the root; passing
        // false stops the inflater from attaching it, so the flag below alone decides attachment.
        View root = inflater.inflate(R.layout.fragment_arrival_notification, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; the root is added
            // before binding, so a later failure in bind leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the nine child ids in the order written and stops at the first one that is absent;
     * the search is scoped to rootView, so the same id used in another layout, such as rv_lin or
     * view2, does not interfere.
     */
    @NonNull
    public static FragmentArrivalNotificationBinding bind(@NonNull View rootView) {
        // The first child that is not found leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.arrival_notification_cl;
            // The lookup result is cast to the type of the variable it is assigned to, so a view
            // with this id that is not a ConstraintLayout throws ClassCastException here instead
            // of reaching the missing-view error.
            ConstraintLayout arrivalNotificationCl = ViewBindings.findChildViewById(rootView, id);
            if (arrivalNotificationCl == null) {
                break missingId;
            }

            id = R.id.arrival_notification_subtitle;
            TextView arrivalNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (arrivalNotificationSubtitle == null) {
                break missingId;
            }

            id = R.id.arrival_notification_title;
            TextView arrivalNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (arrivalNotificationTitle == null) {
                break missingId;
            }

            id = R.id.arrival_notification_view;
            CardView arrivalNotificationView = ViewBindings.findChildViewById(rootView, id);
            if (arrivalNotificationView == null) {
                break missingId;
            }

            id = R.id.button_subscribe;
            AppCompatButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubscribe == null) {
                break missingId;
            }

            id = R.id.info_not_available;
            TextView infoNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (infoNotAvailable == null) {
                break missingId;
            }

            id = R.id.rv_lin;
            LinearLayout rvLin = ViewBindings.findChildViewById(rootView, id);
            if (rvLin == null) {
                break missingId;
            }

            id = R.id.sizesRecycler;
            RecyclerView sizesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sizesRecycler == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view; a root of any type other than
            // CoordinatorLayout fails this cast.
            return new FragmentArrivalNotificationBinding((CoordinatorLayout) rootView,
                    arrivalNotificationCl, arrivalNotificationSubtitle, arrivalNotificationTitle,
                    arrivalNotificationView, buttonSubscribe, infoNotAvailable, rvLin, sizesRecycler,
                    view2);
        }
        // Example: if both arrival_notification_title and view2 were absent, the block is left at
        // the title check, so id still holds the title's id and only the title is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
