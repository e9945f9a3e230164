/*
 * Binds a list of promo codes to card rows showing the coupon text, description and activation
 * date, plus a colour swatch. The list is given once in the constructor and the adapter has no
 * setter for it, so showing a new list takes a new adapter.
 */
package ru.jalnorix.MedSPDiscountApp.ui.promo;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Promo;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.ViewHolder> {

    private Activity activity;
    private List<Promo> promos;

    PromoAdapter(Activity activity, List<Promo> promos) {
        this.activity = activity;
        this.promos = promos;

    }

    @Override
    public int getItemCount() {
        // No null check here, so the list passed to the constructor must not be null.
        return promos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Promo promo = promos.get(position);
        TextView coupon = holder.coupon;
        TextView description = holder.description;
        // Only the swatch's background is set. For example, a color of "FF0000" becomes "#FF0000",
        // which is red. Color.parseColor throws IllegalArgumentException on text it cannot parse,
        // including "#null" from a null color.
        View colors = holder.colors;
        TextView activationDate = holder.activationDate;



        coupon.setText(promo.getCoupon());
        description.setText(promo.getDescription());

        // the promo color comes as a hex string without the leading '#'
        colors.setBackgroundColor(Color.parseColor("#"+promo.getColor()));

        activationDate.setText(promo.getActivationDate());
    }

    @NonNull
    @Override
    public PromoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the activity given to the constructor, so rows use that activity's theme.
        LayoutInflater mInflater = LayoutInflater.from(activity);
        View listItem = mInflater.inflate(R.layout.row_layout_promocodes, parent, false);
        return new ViewHolder(listItem);
    }

    /**
     * Static holder that finds each row view once, so binding only assigns values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cardView;
        TextView coupon;
        TextView description;
        TextView colors;
        TextView activationDate;

        ViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.card_view);
            this.coupon = view.findViewById(R.id.coupon);
            this.description = view.findViewById(R.id.description);
            this.colors = view.findViewById(R.id.colors);
            this.activationDate = view.findViewById(R.id.activation_date);

        }

    }


}
