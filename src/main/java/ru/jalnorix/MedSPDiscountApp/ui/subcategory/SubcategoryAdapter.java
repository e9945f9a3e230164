/*
 * Shows a list of ShopCat entries, each as its image, loaded by Picasso, with its name below. The
 * list is passed once to the constructor and kept as given, and no method replaces it.
 */
package ru.jalnorix.MedSPDiscountApp.ui.subcategory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.databinding.SubcategoryItemBinding;
import ru.jalnorix.MedSPDiscountApp.dto.ShopCat;

/**
 * Shows the child categories as tiles with an image and a name, and reports taps through the
 * listener passed to the constructor.
 */
public class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.ViewHolder> {

    private final OnSubcategoryClickListener listener;
    private final List<ShopCat> categories;

    public SubcategoryAdapter(OnSubcategoryClickListener listener, List<ShopCat> categories) {
        this.listener = listener;
        // The list object itself is kept, and getItemCount reads its size on every call.
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopCat category = categories.get(position);
        // Picasso loads the image asynchronously; loading into a recycled view replaces the
        // earlier request for that view.
        Picasso.get().load(category.getImage()).into(holder.binding.subcategoryItemImage);
        holder.binding.subcategoryItemText.setText(category.getName());
        // The listener gets the whole ShopCat bound to this row, and the listener is set again on
        // each bind so recycled rows report their current item.
        holder.binding.subcategoryItemView.setOnClickListener(v -> listener.onItemClick(category));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SubcategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final SubcategoryItemBinding binding;

        public ViewHolder(SubcategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnSubcategoryClickListener {
        void onItemClick(ShopCat shopCat);
    }
}
