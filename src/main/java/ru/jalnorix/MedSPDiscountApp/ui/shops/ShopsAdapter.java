/*
 * Binds a list of shops to card rows showing title, address, hours and phone numbers. Phones
 * become tappable links. When a shop's tag holds two comma-separated coordinates, tapping its
 * address opens a map dialog at that point.
 */
package ru.jalnorix.MedSPDiscountApp.ui.shops;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Shop;
import ru.jalnorix.MedSPDiscountApp.ui.map.MapPresenter;

public class ShopsAdapter extends RecyclerView.Adapter<ShopsAdapter.ViewHolder> {

    /**
     * The caller's list is stored as is; no copy is made.
     */
    private List<Shop> shops;
    private Activity activity;

    ShopsAdapter(Activity activity, List<Shop> shops) {
        this.activity = activity;
        this.shops = shops;
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        Shop shop = this.shops.get(position);
        String temp = shop.getTag();
        // Strips brackets and splits on commas, so a tag like "[55.7,37.6]" yields two parts,
        // which are parsed only when the address is tapped.
        temp = temp.replace("[", "").replace("]", "");
        String[] LatLng = temp.split(",");


        TextView shopName = viewHolder.shopName;
        TextView shopLocation = viewHolder.shopLocation;
        TextView shopPhones = viewHolder.shopPhones;
        TextView shopTime = viewHolder.shopTime;

        shopName.setText(shop.getTitle());
        shopLocation.setText(shop.getAddr());
        // The hours text is rendered as HTML markup.
        shopTime.setText(Html.fromHtml(shop.getTime()));
        // A line break after each "; " separator puts every phone on its own line before Linkify
        // scans them.
        shopPhones.setText(shop.getPhones().replace("; ", "; \n"));
        shopPhones.setLinkTextColor(Color.WHITE);
        Linkify.addLinks(shopPhones, Linkify.ALL);

        if (LatLng.length == 2) {
            shopLocation.setClickable(true);
            shopLocation.setOnClickListener(view->{
                double latitude = Double.parseDouble(LatLng[0]);
                double longitude = Double.parseDouble(LatLng[1]);
                MapPresenter.openMapDialog(activity, latitude, longitude);
            });
        } else {
            // Rows are recycled, so a listener and clickable state left by a shop with coordinates
            // must be cleared here.
            shopLocation.setOnClickListener(null);
            shopLocation.setClickable(false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int shopName) {
        // Inflates against the parent without attaching, since RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_layout_shop, viewGroup, false);

        return new ViewHolder(view);
    }


    /**
     * Looks up the row's views once so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cardView;
        TextView shopName;
        TextView shopLocation;
        TextView shopPhones;
        TextView shopTime;
        TextView acceptedCards;

        ViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.card_view);
            shopName = view.findViewById(R.id.shop_name);
            shopLocation = view.findViewById(R.id.shop_location);
            shopPhones = view.findViewById(R.id.shop_phones);
            shopTime = view.findViewById(R.id.shop_time);
            acceptedCards = view.findViewById(R.id.accepted_cards);
        }
    }
}
