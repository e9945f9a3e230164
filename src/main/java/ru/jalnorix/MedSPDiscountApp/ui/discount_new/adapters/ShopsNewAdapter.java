/*
 * Shows ShopNew entries as image-only RecyclerView rows, with images loaded through Picasso. A tap
 * on an image is handed to an OnShopItemClickListener. setItems replaces the backing list and
 * redraws all rows.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.ShopNew;

/**
 * The list starts empty rather than null, so getItemCount needs no null check. setItems fills it.
 */
public class ShopsNewAdapter extends RecyclerView.Adapter<ShopsNewAdapter.ViewHolder> {

    private List<ShopNew> shops = new ArrayList<>();
    private OnShopItemClickListener listener;

    public ShopsNewAdapter (OnShopItemClickListener listener) {

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Picasso.get().load(shops.get(position).getImg()).into(holder.image);
        // The click handler is attached to the image itself rather than the row view. It reads the
        // shop at the bound position when the tap happens.
        holder.image.setOnClickListener(view -> {
            listener.onItemClick(shops.get(position));
        });
    }

    public void setItems(List<ShopNew> shops) {
        // The list is kept by reference and not copied.
        this.shops = shops;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the item_magazine layout. Only its cityImage view is looked up, and the text
        // views in it are left untouched.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magazine, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.cityImage);
        }

    }

    public interface OnShopItemClickListener {
        void onItemClick(ShopNew shop);
    }
}
