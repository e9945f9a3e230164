/*
 * Holds the views of one notification row, looked up once by id when the holder is made, and hands
 * them to the adapter through getters.
 */
package ru.jalnorix.MedSPDiscountApp.ui.notification_center.adapter.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ru.jalnorix.MedSPDiscountApp.R;

public class NotificationWithoutHeaderViewHolder extends RecyclerView.ViewHolder {
    CardView cardView;
    TextView body;
    TextView date;
    ImageView circle;
    TextView detail;

    /**
     * The card, body, date, dot and detail views come from both row layouts. An id missing from a
     * layout leaves its field null, and the adapter would then fail when binding.
     */
    public NotificationWithoutHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.notification_item_card);
        body = itemView.findViewById(R.id.tv_notification_body);
        date = itemView.findViewById(R.id.tv_notification_date);
        circle = itemView.findViewById(R.id.iv_circle);
        detail = itemView.findViewById(R.id.tv_detail);
    }

    public TextView getBody() {
        return body;
    }

    public CardView getCardView() {
        return cardView;
    }

    public ImageView getCircle() {
        return circle;
    }

    public TextView getDate() {
        return date;
    }

    public TextView getDetail() {
        return detail;
    }
}
