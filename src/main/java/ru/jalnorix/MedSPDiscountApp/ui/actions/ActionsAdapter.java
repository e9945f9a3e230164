/*
 * RecyclerView adapter that shows each action as a row with a shop title and a description. It
 * keeps the caller's list object itself, so the row count and positions always follow that list.
 * Text is cleaned on every bind rather than once.
 */
package ru.jalnorix.MedSPDiscountApp.ui.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Action;

public class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.ViewHolder>{
    private Context context;
    private List<Action> actions;


    /**
     * Later changes to the list only appear after the matching notify call on this adapter.
     */
    public ActionsAdapter(Context ctx, List<Action> discountsList ) {
        this.context = ctx;
        this.actions = discountsList;

    }


    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Cleaning runs on every bind, including when rows scroll back into view, because the list
        // keeps the raw text.
        Action action = actions.get(position);

        TextView shopName = holder.shopName;
        TextView discountDescription = holder.discountDescription;

        String title = action.getTitle();
        String description = action.getDescription();

        // Strips "&nbsp;" entities. Title and description must be non-null or this throws.
        title = title.replaceAll("&nbsp;", "");
        // The second replacement collapses a blank line that holds one space, so "A\r\n\r\n
        // \r\n\r\nB" becomes "A\r\n\r\nB".
        description = description.replaceAll("&nbsp;", "")
                .replaceAll("\r\n\r\n \r\n\r\n", "\r\n\r\n");

        shopName.setText(title);
        discountDescription.setText(description);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // keeps the row's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_layout_discount, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cardView;
        TextView shopName;
        TextView discountDescription;

        ViewHolder(View view) {
            super(view);
            cardView = (ConstraintLayout) view.findViewById(R.id.card_view);
            shopName = (TextView) view.findViewById(R.id.shop_name);
            discountDescription = (TextView) view.findViewById(R.id.discount_description);

        }
    }
}
