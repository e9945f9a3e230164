/*
 * Shows availability entries in a RecyclerView, one row per entry with a header, an address and a
 * sizes string, plus a separator line under every row except the last. The list is kept by
 * reference and is empty until setData is called. Each setData call replaces the list and redraws
 * all rows.
 */
package ru.jalnorix.MedSPDiscountApp.ui.product_availability.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.AvailabilityListItem;

public class ProductAvailabilityAdapter extends RecyclerView.Adapter<ProductAvailabilityAdapter.ProductAvailabilityViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Null until setData runs, and getItemCount counts null as an empty list.
     */
    private List<AvailabilityListItem> data;

    public ProductAvailabilityAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, so RecyclerView never calls onBindViewHolder, which
        // reads data without a null check, before a list is set.
        return data != null && data.size() > 0 ?  data.size() :  0;
    }

    @NonNull
    @Override
    public ProductAvailabilityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout params are resolved.
        return new ProductAvailabilityAdapter.ProductAvailabilityViewHolder(
                inflater.inflate(R.layout.row_layout_product_availability, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAvailabilityViewHolder holder, int position) {
        AvailabilityListItem availabilityListItem = this.data.get(position);
        holder.location.setText(availabilityListItem.getHeader());
        holder.locationMoreInfo.setText(availabilityListItem.getAddress());
        holder.sizes.setText(availabilityListItem.getStringAllSizes());
        // the last row has no separator below it
        holder.lineSeparator.setVisibility(position == data.size()-1 ? View.GONE : View.VISIBLE);
    }

    public void setData(List<AvailabilityListItem> data) {
        this.data = data;
        // Rebinds every visible row, so when the list grows the row that used to be last gets its
        // separator shown again.
        notifyDataSetChanged();
    }

    /**
     * Finds its four views once per holder, so binding only sets text and visibility.
     */
    class ProductAvailabilityViewHolder extends RecyclerView.ViewHolder{
        TextView location;
        TextView locationMoreInfo;
        TextView sizes;
        View lineSeparator;

        ProductAvailabilityViewHolder(View view){
            super(view);
            this.location = view.findViewById(R.id.product_location);
            this.locationMoreInfo = view.findViewById(R.id.product_location_more_info);
            this.sizes = view.findViewById(R.id.product_sizes);
            this.lineSeparator = view.findViewById(R.id.line_separator);
        }
    }
}
