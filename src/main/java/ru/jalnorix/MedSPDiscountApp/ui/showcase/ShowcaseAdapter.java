/*
 * Feeds a RecyclerView of showcase products. The owner passes a list through setShowcaseItems,
 * onCreateViewHolder inflates one showcase_item row per holder, and onBindViewHolder fills that
 * row from the Item at its position. Discount, second-label and super-price badges appear or
 * vanish per item, and a tap on a row hands its Item to the listener given at construction.
 */
package ru.jalnorix.MedSPDiscountApp.ui.showcase;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Item;

public class ShowcaseAdapter extends RecyclerView.Adapter<ShowcaseAdapter.ViewHolder> {
    /**
     * Receives the tapped Item; it is set once in the constructor and called from each bound row's
     * click handler.
     */
    private OnShowcaseItemClickListener listener;

    public interface OnShowcaseItemClickListener {
        void onItemClick(Item item);
    }

    public ShowcaseAdapter(OnShowcaseItemClickListener listener){
        this.listener = listener;
    }
    /**
     * Starts empty, so getItemCount returns 0 until setShowcaseItems supplies data.
     */
    private List<Item> showcaseItems = new ArrayList<>();

    /**
     * Keeps the given list reference rather than copying it, then asks the RecyclerView to rebind
     * every row.
     */
    void setShowcaseItems(List<Item> showcaseItems) {
        this.showcaseItems = showcaseItems;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.showcase_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Picasso.get().load(showcaseItems.get(position).getImage()).into(viewHolder.image);
        // The null test comes first so equals and isEmpty are never called on null; a discount of
        // "0" or "" counts as no discount. For a discount "15" and price "1200", the badge reads
        // "15%" and the old price reads "1200 руб." struck through.
        if (showcaseItems.get(position).getDiscount() != null && !showcaseItems.get(position).getDiscount().equals("0") && !showcaseItems.get(position).getDiscount().isEmpty()) {
            viewHolder.discount.setVisibility(View.VISIBLE);
            viewHolder.discount.setText(showcaseItems.get(position).getDiscount() + "%");

            viewHolder.oldPrice.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString(showcaseItems.get(position).getPrice() + " руб.");
            // The strikethrough spans the whole string, currency suffix included.
            ss.setSpan(new StrikethroughSpan(), 0, ss.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.oldPrice.setText(ss);
        } else {
            viewHolder.discount.setVisibility(View.GONE);
            viewHolder.oldPrice.setVisibility(View.GONE);
        }
        if (showcaseItems.get(position).getSecondLabel()!=null && !showcaseItems.get(position).getSecondLabel().equals("0") && !showcaseItems.get(position).getSecondLabel().isEmpty()) {
            viewHolder.secondLabel.setText(showcaseItems.get(position).getSecondLabel());
            viewHolder.secondLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.secondLabel.setVisibility(View.GONE);
        }

        // The current price always comes from getPriceWidthDiscount, whether or not a discount
        // badge is visible.
        viewHolder.newPrice.setText(showcaseItems.get(position).getPriceWidthDiscount()+" руб.");

        // Only the exact string "1" shows the super-price mark; null or any other value hides it.
        if (showcaseItems.get(position).getSuperPrice()!=null && showcaseItems.get(position).getSuperPrice().equals("1")) {
            viewHolder.superPrice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.superPrice.setVisibility(View.GONE);
        }

        viewHolder.name.setText(showcaseItems.get(position).getName());

        viewHolder.article.setText("Артикул: "+showcaseItems.get(position).getArt());

        viewHolder.brand.setText(showcaseItems.get(position).getBrandName());

        // The Item is looked up when the tap happens, so the listener gets whatever the list holds
        // at this index at that moment.
        viewHolder.view.setOnClickListener(v -> listener.onItemClick(showcaseItems.get(position)));
    }


    @Override
    public int getItemCount() {
        return showcaseItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private ImageView image;
        private TextView discount;
        private TextView secondLabel;
        private TextView superPrice;
        private TextView name;
        private TextView article;
        private TextView brand;
        private TextView oldPrice;
        private TextView newPrice;

        public ViewHolder(View view) {
            super(view);
            // The click target is the child with id showcaseItemView inside the inflated row, not
            // the row root itself.
            this.view = view.findViewById(R.id.showcaseItemView);
            image = view.findViewById(R.id.showcaseItemImage);
            discount = view.findViewById(R.id.showcaseItemDiscount);
            secondLabel = view.findViewById(R.id.showcaseItemSecondLabel);
            superPrice = view.findViewById(R.id.showcaseItemSuperPrice);
            name = view.findViewById(R.id.showcaseItemName);
            article = view.findViewById(R.id.showcaseItemArticle);
            brand = view.findViewById(R.id.showcaseItemBrandName);
            oldPrice = view.findViewById(R.id.showcaseItemOldPrice);
            newPrice = view.findViewById(R.id.showcaseItemNewPrice);

        }
    }
}
