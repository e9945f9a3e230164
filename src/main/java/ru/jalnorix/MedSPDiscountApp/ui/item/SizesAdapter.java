/*
 * Shows a product's sizes as a list of buttons and tracks which one the user picked. The caller
 * supplies the list through updateSizes, together with a flag saying whether unavailable sizes
 * should be locked. Each bound button is styled by the size's availability and marked selected
 * when its text matches the last tapped size. A tap tells the listener, remembers that size and
 * rebinds every row so only the matching button stays selected.
 */
package ru.jalnorix.MedSPDiscountApp.ui.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Size;

public class SizesAdapter extends RecyclerView.Adapter<SizesAdapter.ViewHolder> {

    private List<Size> sizes = new ArrayList<>();
    private OnSizeClickListener listener;
    private Activity activity;
    /**
     * Text of the last tapped size; null until the first tap, so no button starts selected.
     */
    private String selectedSize;
    /**
     * When true, buttons for unavailable sizes are disabled; when false, every size stays
     * tappable.
     */
    private boolean sizeIsNotAvailable;

    public SizesAdapter(Activity act, OnSizeClickListener listener){
        activity = act;
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws all rows; no diffing is done.
     */
    void updateSizes(List<Size> sizes, boolean sizeIsNotAvailable){
        this.sizes = sizes;
        this.sizeIsNotAvailable = sizeIsNotAvailable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.size.setText(sizes.get(position).getSize());
        // Enabled = available OR flag off: with the flag true an unavailable size is disabled,
        // with it false the same size stays enabled.
        holder.size.setEnabled(
                sizes.get(position).isAvailable() || !sizeIsNotAvailable);
        // Background and text colour follow availability alone, so an unavailable size looks
        // greyed out even when it is still tappable.
        holder.size.setBackground(activity.getDrawable(
                sizes.get(position).isAvailable() ? R.drawable.size_item_background_available :
                        R.drawable.size_item_background_not_available));
        holder.size.setTextColor(
                ContextCompat
                        .getColorStateList(
                                activity,
                                sizes.get(position).isAvailable() ? R.color.size_item_text_color_available :
                                        R.color.size_item_text_color_not_available));
        holder.size.setSelected(sizes.get(position).getSize().equals(selectedSize));

        // The listener runs before selectedSize changes; the full refresh then moves the selected
        // state to the tapped button.
        holder.size.setOnClickListener(view -> {
            listener.onItemClick(sizes.get(position));
            selectedSize = sizes.get(position).getSize();
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private Button size;

        public ViewHolder(View itemView) {
            super(itemView);
            size = itemView.findViewById(R.id.btn_size);
        }
    }

    public interface OnSizeClickListener{
        void onItemClick(Size item);
    }
}
