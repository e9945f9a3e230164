/*
 * Binds a list of ActionNew items to RecyclerView rows inflated from item_action. Each row shows
 * the name, discount percentage, description, date range and a background color. The owning screen
 * supplies the list through setActions, which replaces the whole list and redraws. A tap on a
 * row's show-info button is passed to the listener given at construction.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount_new;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.ActionNew;

public class ActionsNewAdapter extends RecyclerView.Adapter<ActionsNewAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 and nothing is bound before setActions is called.
     */
    private List<ActionNew> actions = new ArrayList<>();
    private OnActionItemClickListener listener;
    /**
     * Palette for rows without their own color, picked by position modulo its nine entries; for
     * example position 9 gives 9 % 9 = 0 and reuses colorAction1.
     */
    private int[] colors = {
            R.color.colorAction1,
            R.color.colorAction2,
            R.color.colorAction3,
            R.color.colorAction4,
            R.color.colorAction5,
            R.color.colorAction6,
            R.color.colorAction7,
            R.color.colorAction8,
            R.color.colorAction9,

    };

    public ActionsNewAdapter(OnActionItemClickListener listener) {
        this.listener = listener;

    }

    /**
     * Keeps the given list object itself, and notifyDataSetChanged rebinds every visible row
     * because no per-item change is reported.
     */
    void setActions(List<ActionNew> actions) {
        this.actions = actions;
        notifyDataSetChanged();
    }

    /**
     * Looks up the six child views once per inflated row so each rebind only sets their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout view;
        private TextView name;
        private TextView discount;
        private TextView description;
        private Button showAction;
        private TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.discountActionContainer);
            name = itemView.findViewById(R.id.discountActionName);
            discount = itemView.findViewById(R.id.discountActionDiscount);
            description = itemView.findViewById(R.id.discountActionDescription);
            showAction = itemView.findViewById(R.id.discountCardShowInfo);
            date = itemView.findViewById(R.id.discountActionDate);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the returned row view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_action, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.name.setText(actions.get(position).getName());
        // A null discount leaves the label empty instead of showing "null%"; a value of 15 shows
        // "15%".
        if (actions.get(position).getTotalDiscount()!=null)
            viewHolder.discount.setText(actions.get(position).getTotalDiscount()+"%");
        else
            viewHolder.discount.setText("");
        viewHolder.description.setText(actions.get(position).getDesc_1());
        viewHolder.showAction.setOnClickListener(v-> listener.onItemClick(actions.get(position)));
        // Builds a Russian "from … to …" label from the start and finish date strings exactly as
        // the item returns them.
        viewHolder.date.setText("с " + actions.get(position).getStartDate() + " по " + actions.get(position).getFinishDate());
        // Color.parseColor takes strings such as "#RRGGBB" and throws IllegalArgumentException on
        // text it cannot parse.
        String bgc = actions.get(position).getBgcolor();
        // Falls back to a rotating palette color when the action has no background color
        viewHolder.view.setBackgroundColor(bgc != null?
                Color.parseColor(bgc): ContextCompat.getColor(viewHolder.view.getContext(),
                colors[position % colors.length]));
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    /**
     * Implemented by the owning screen to receive the ActionNew whose show-info button was tapped.
     */
    public interface OnActionItemClickListener{
        void onItemClick(ActionNew action);
    }
}
