/*
 * RecyclerView adapter that lists shops, one row per Magazine, and reports row taps to a listener.
 * updateShops swaps in a new list and redraws every row. The ViewHolder looks up its child views
 * once, so each bind only sets text, visibility and the click handler.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shop_in_region;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Magazine;

public class ShopInRegionsAdapter extends RecyclerView.Adapter<ShopInRegionsAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first updateShops call.
     */
    private List<Magazine> shops = new ArrayList<>();

    private OnShopItemClickListener listener;

    public ShopInRegionsAdapter(OnShopItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Keeps the given list reference itself and signals a full data change, since no per-item diff
     * is computed.
     */
    void updateShops(List<Magazine> list){
        this.shops = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShopInRegionsAdapter.ViewHolder holder,  int position) {
        // The handler is set again on every bind, so a recycled row reports the shop at the
        // position it was last bound to.
        holder.view.setOnClickListener(v -> listener.onItemClick(shops.get(position)));

        // Both branches set visibility because rows are recycled: a row that once showed a subway
        // must hide it for a shop without one.
        if (!TextUtils.isEmpty(shops.get(position).getSubway())) {
            holder.metroIcon.setVisibility(View.VISIBLE);
            holder.metro.setVisibility(View.VISIBLE);
            holder.metro.setText(shops.get(position).getSubway());
        } else {
            holder.metroIcon.setVisibility(View.GONE);
            holder.metro.setVisibility(View.GONE);
        }

        holder.address.setText(shops.get(position).getAddr());
        holder.phone.setText(shops.get(position).getPhones());
        holder.time.setText(shops.get(position).getTime());
    }

    @NonNull
    @Override
    public ShopInRegionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_in_regions_item, parent, false);

        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private ImageView metroIcon;
        private TextView metro;
        private TextView address;
        private TextView phone;
        private TextView time;

        public ViewHolder(View view) {
            super(view);
            // The click target is the child with id shopView, which may not be the row root.
            this.view = view.findViewById(R.id.shopView);
            metroIcon = view.findViewById(R.id.shopStationIcon);
            metro = view.findViewById(R.id.shopStationText);
            address = view.findViewById(R.id.shopAddressText);
            phone = view.findViewById(R.id.shopPhoneText);
            time = view.findViewById(R.id.shopTimeText);
        }
    }

    public interface OnShopItemClickListener{
        void onItemClick(Magazine magazine);
    }
}
