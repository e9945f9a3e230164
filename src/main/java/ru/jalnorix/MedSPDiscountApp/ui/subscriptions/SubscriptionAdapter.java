/*
 * Shows a list of subscription entries as rows that display each entry's art text and report taps
 * to a listener. The whole list is handed in through setInforms, and each row's click handler
 * passes back the exact entry that row was bound to.
 */
package ru.jalnorix.MedSPDiscountApp.ui.subscriptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Inform;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {

    private Listener listener;
    private List<Inform> informs;

    public SubscriptionAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list by reference and redraws every row. Passing null empties the screen,
     * because the item count then falls to zero.
     */
    public void setInforms(List<Inform> informs) {
        this.informs = informs;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subscription, parent, false);

        return new ViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Inform inform = informs.get(position);
        holder.art.setText(inform.getArt());
        // The lambda captures this row's entry, and a recycled holder gets a new handler on each
        // bind, so a tap never reports an entry from an earlier binding.
        holder.subscriptionItem.setOnClickListener(v -> {
            listener.onItemClick(inform);
        });
    }

    @Override
    public int getItemCount() {
        if (informs != null) {
            return informs.size();
        } else {
            return 0;
        }
    }

    public interface Listener {
        void onItemClick(Inform inform);
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout subscriptionItem;
        private TextView art;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subscriptionItem = itemView.findViewById(R.id.subscriptionItem);
            art = itemView.findViewById(R.id.subscriptionArt);
        }
    }

}
