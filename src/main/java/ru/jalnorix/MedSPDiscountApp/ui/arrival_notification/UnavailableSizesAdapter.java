/*
 * Shows each size as a button. Sizes without an active subscription are enabled and can be
 * highlighted as the current pick. Active ones are disabled and get a different background. A
 * click records the size name, passes the size to the listener and redraws every row, so at most
 * the picked row is selected.
 */
package ru.jalnorix.MedSPDiscountApp.ui.arrival_notification;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.SubscribedSize;

public class UnavailableSizesAdapter extends RecyclerView.Adapter<UnavailableSizesAdapter.ViewHolder> {
    private List<SubscribedSize> sizes;
    private OnSizeClickListener listener;
    /**
     * The pick is held by size name, not position, so the highlight survives rebinding; null means
     * nothing is picked.
     */
    private String selectedSize;

    public UnavailableSizesAdapter(List<SubscribedSize> sizes, OnSizeClickListener listener) {
        this.listener = listener;
        this.sizes = sizes;
        notifyDataSetChanged();
    }

    public interface OnSizeClickListener {
        void onItemClick(SubscribedSize size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private Button size;

        public ViewHolder(View view) {
            super(view);
            size = (Button) view.findViewById(R.id.btn_size);
        }

    }

    @Override
    public int getItemCount() {
        // sizes must be non-null; initView passes a non-empty list.
        return sizes.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscribedSize unavailableSize = sizes.get(position);

        holder.size.setText(unavailableSize.getSize());

        if (!unavailableSize.isActive()) {
            holder.size.setEnabled(true);
            holder.size.setBackground(holder.size.getResources().getDrawable(R.drawable.size_item_background_available));
            // A row is selected only when its name equals the last picked name.
            holder.size.setSelected(unavailableSize.getSize().equals(selectedSize));
        } else {
            holder.size.setEnabled(false);
            holder.size.setBackground(holder.size.getResources().getDrawable(R.drawable.size_item_background_not_available));
            holder.size.setSelected(false);
        }

        // The listener is set again on each bind and captures this row's size. The full redraw
        // removes the previous row's highlight.
        holder.size.setOnClickListener(view -> {
            selectedSize = unavailableSize.getSize();
            listener.onItemClick(unavailableSize);
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list and forgets the pick, so no row stays highlighted after a subscribe
     * finishes.
     */
    public void setSizes(List<SubscribedSize> sizes) {
        this.sizes = sizes;
        selectedSize = null;
        notifyDataSetChanged();
    }
}
