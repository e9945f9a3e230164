/*
 * Shows a list of Item objects as RecyclerView cards and forwards taps to a Listener. Card size is
 * set from the screen width. The image is loaded through Picasso, and the price string is
 * formatted as currency when it parses as a number. setItemList replaces the backing list and
 * redraws every row. Until it is first called, the adapter reports no rows.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.utils.extensions.IntExtKt;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    /**
     * Null until setItemList is called, and getItemCount treats null as an empty list. The list
     * reference is kept as given, so later changes to it show up only after another notify call.
     */
    private List<Item> itemList;
    private Listener listener;

    public ItemsAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (itemList == null) return 0;
        return itemList.size();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Size is recomputed on every bind because recycled views keep the params of their last
        // use. For a 1080 px wide screen the card is 1080/2.8 = 385 px wide and 1080/2.6 = 415 px
        // tall, with the int casts truncating the fractions.
        float screenWidth = holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams((int) (screenWidth / 2.8), (int) (screenWidth / 2.6));
        // Gives a 4 dp gap on both sides, converted to pixels by IntExtKt.dpToPx.
        params.setMarginEnd(IntExtKt.dpToPx(4));
        params.setMarginStart(IntExtKt.dpToPx(4));

        holder.itemView.setLayoutParams(params);
        final Item item = itemList.get(position);

        Picasso.get()
                .load(item.getImage())
                .into(holder.productImage);

        holder.productName.setText(item.getName());

        // The price arrives as a string. Text that does not parse as a double is shown as is; a
        // null value throws.
        String currencyFormatValue = item.getPriceWidthDiscount();
        try {
            double priceDouble = Double.parseDouble(item.getPriceWidthDiscount());
            // With the default locale's grouping, "1234.5" becomes "1,234.50" in an English
            // locale. The separators follow the device locale, which is what the DefaultLocale
            // lint suppression above allows.
            currencyFormatValue = String.format("%,.2f", priceDouble);
        } catch (NumberFormatException ignored) {
        }

        holder.productPrice.setText(currencyFormatValue + " ₽");
        // The final item captured at bind time is what the listener receives, not a lookup by
        // position at click time.
        holder.view.setOnClickListener(view -> listener.onItemClick(item));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_app_only, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Passing null empties the list, because getItemCount then returns 0.
     */
    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImage;
        private TextView productName;
        private TextView productPrice;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            productImage = itemView.findViewById(R.id.productImage);
            productName = itemView.findViewById(R.id.productName);
            productPrice = itemView.findViewById(R.id.productPrice);
        }

    }

    public interface Listener {
        void onItemClick(Item shops);
    }
}
