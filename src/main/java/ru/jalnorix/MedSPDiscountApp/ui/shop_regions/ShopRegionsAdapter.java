/*
 * Binds city names to rows and forwards a row tap to the OnCityClickListener given at
 * construction. The list starts empty, so no rows show until setCities is called from within the
 * same package.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_regions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.databinding.ShopRegionsItemBinding;

/**
 * Lists the cities that have shops. Tapping a row hands its city name to the listener.
 */
public class ShopRegionsAdapter extends RecyclerView.Adapter<ShopRegionsAdapter.ViewHolder> {

    private List<String> cities = new ArrayList<>();

    private final OnCityClickListener listener;

    public ShopRegionsAdapter(OnCityClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the passed list itself and redraws every row.
     */
    void setCities(List<String> cities) {
        // The rows show the list's contents as of each bind, so changes the caller makes to it
        // later appear only on the next redraw.
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String city = cities.get(position);
        holder.binding.cityName.setText(city);
        // Set on every bind, so a recycled row reports the city it was last bound to.
        holder.binding.cityView.setOnClickListener(v -> listener.onItemClick(city));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ShopRegionsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ShopRegionsItemBinding binding;

        public ViewHolder(ShopRegionsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Gets the name of the tapped city.
     */
    public interface OnCityClickListener {
        /**
         * Receives exactly the string shown in the row.
         */
        void onItemClick(String city);
    }
}
