/*
 * Renders an order's line items in a RecyclerView, one row per item. onCreateViewHolder inflates a
 * row binding that the holder keeps. onBindViewHolder fills that binding from the item at the
 * given position and loads its photo through Picasso. The list is given once in the constructor
 * and read directly, never replaced.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.RowLayoutOrderItemBinding;
import ru.jalnorix.MedSPDiscountApp.dto.orders.OrderItem;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.OrderItemViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so no row is ever bound.
     */
    List<OrderItem> items;

    public OrderItemsAdapter(List<OrderItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield zero rows, so onBindViewHolder is never asked for a
        // position in a missing list.
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OrderItemViewHolder holder, int position) {
        OrderItem item = items.get(position);
        Context context = holder.itemView.getContext();

        holder.binding.tvProductTitle.setText(item.getItemName());
        holder.binding.tvProductArt.setText(context.getString(R.string.product_art, item.getArt()));
        holder.binding.tvProductCount.setText(context.getString(R.string.product_count, item.getCount()));
        holder.binding.tvFullPrice.setText(context.getString(R.string.product_price_in_rub, item.getPrice()));
        // Sets the paint flags to strike-through alone, marking the full price as the pre-discount
        // amount shown beside the discounted one.
        holder.binding.tvFullPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.binding.tvPriceWithDiscount.setText(context.getString(R.string.product_price_in_rub, item.getPriceDiscount()));
        holder.binding.tvDiscountValue.setText(context.getString(R.string.product_discount_value, item.getDiscountSum()));

        // Picasso loads the image asynchronously into this row's image view.
        Picasso.get().load(item.getImage()).into(holder.binding.ivProductPhoto);
    }

    @NonNull
    @NotNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new OrderItemViewHolder(RowLayoutOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        RowLayoutOrderItemBinding binding;

        public OrderItemViewHolder(RowLayoutOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
