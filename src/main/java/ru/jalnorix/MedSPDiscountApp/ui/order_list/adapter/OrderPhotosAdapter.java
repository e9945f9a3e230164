/*
 * Shows order photos, one image per URL string, loaded through Picasso. The list and an optional
 * click listener come from the constructor. When a listener is given, every row shares that same
 * listener instance.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order_list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.jalnorix.MedSPDiscountApp.databinding.RowLayoutOrderPhotoBinding;

public class OrderPhotosAdapter extends RecyclerView.Adapter<OrderPhotosAdapter.OrderPhotosViewHolder> {
    List<String> photos;

    private View.OnClickListener listener;

    public OrderPhotosAdapter(List<String> photos) {
        this.photos = photos;
    }

    public OrderPhotosAdapter(List<String> photos, View.OnClickListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder never indexes a missing list.
        if (photos == null || photos.size() == 0) {
            return 0;
        }
        return photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull OrderPhotosViewHolder holder, int position) {
        Picasso.get().load(photos.get(position)).into(holder.binding.ivOrderPhoto);
        // Without a listener nothing is attached, so rows from the one-argument constructor get no
        // click handling from this adapter.
        if (listener!=null) {
            holder.binding.getRoot().setOnClickListener(listener);
        }
    }

    @NotNull
    @Override
    public OrderPhotosViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new OrderPhotosViewHolder(RowLayoutOrderPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class OrderPhotosViewHolder extends RecyclerView.ViewHolder {

        RowLayoutOrderPhotoBinding binding;

        public OrderPhotosViewHolder(RowLayoutOrderPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
