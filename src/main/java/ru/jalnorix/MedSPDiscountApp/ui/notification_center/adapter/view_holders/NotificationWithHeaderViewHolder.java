/*
 * Row holder for notifications that have a subject, adding a header text view to the base holder's
 * views.
 */
package ru.jalnorix.MedSPDiscountApp.ui.notification_center.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.jalnorix.MedSPDiscountApp.R;

public class NotificationWithHeaderViewHolder  extends NotificationWithoutHeaderViewHolder {
    TextView header;

    public NotificationWithHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        // The lookup relies on the header layout containing this id.
        header = itemView.findViewById(R.id.tv_notification_header);
    }

    public TextView getHeader() {
        return header;
    }
}
