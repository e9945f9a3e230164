package ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.MagazineCity;
import ru.jalnorix.MedSPDiscountApp.dto.MagazineCollection;

public class MagazinesAdapter extends RecyclerView.Adapter<MagazinesAdapter.ViewHolder> {

    /**
     * Null until setItems is called. getItemCount returns 0 in that state, so onBindViewHolder is
     * not reached.
     */
    private MagazineCollection magazineCollection;
    private Listener listener;

    public MagazinesAdapter(Listener listener) {

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (magazineCollection == null) return 0;
        return magazineCollection.getMagazineCities().size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final MagazineCity city = magazineCollection.getMagazineCities().get(position);

        Picasso.get()
                .load(city.getImg())
                .fit()
                .into(holder.cityImage);

        holder.cityName.setText(city.getCity());
        holder.magazineQuantity.setText(city.getCount());

        // The listener receives both the full collection and the tapped city, so the receiver can
        // use the sibling cities.
        holder.view.setOnClickListener(view -> listener.onItemClick(magazineCollection, city));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magazine, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Passing null clears the rows, because getItemCount then returns 0.
     */
    public void setItems(MagazineCollection magazineCollection) {
        this.magazineCollection = magazineCollection;
        notifyDataSetChanged();
    }

    public interface Listener {
        void onItemClick(MagazineCollection magazines, MagazineCity city);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView cityImage;
        private TextView cityName;
        private TextView magazineQuantity;
        private View view;


        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            cityImage = itemView.findViewById(R.id.cityImage);
            cityName = itemView.findViewById(R.id.cityName);
            magazineQuantity = itemView.findViewById(R.id.magazineQuantity);
        }

    }

}
