/*
 * CabinetAdapter shows a fixed list of six rows whose titles come, by position, from the
 * cabinet_titles string array. getItemViewType gives rows 0–2 a layout with an arrow and rows 3–5
 * a plain one, and onCreateViewHolder inflates the matching binding. onBindViewHolder shows a
 * "new" badge on rows whose positions are in the supplied index list. Each tap emits the row's
 * position through the onClick subject.
 */
package ru.jalnorix.MedSPDiscountApp.ui.cabinet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.RowCabinetBinding;
import ru.jalnorix.MedSPDiscountApp.databinding.RowCabinetWithArrowBinding;

public class CabinetAdapter extends RecyclerView.Adapter<CabinetAdapter.CabinetViewHolder> {

    /**
     * These view type values tie getItemViewType to the layout that onCreateViewHolder chooses.
     */
    private static final int WITH_ARROW_VIEW_TYPE = 1, NO_ARROW_VIEW_TYPE = 0;
    /**
     * Subscribers receive the tapped row's position; a PublishSubject delivers only to observers
     * already subscribed, so taps made before subscribing are not replayed.
     */
    PublishSubject<Integer> onClick = PublishSubject.create();
    /**
     * The caller's list is kept by reference, so later changes to it show only when rows are bound
     * again.
     */
    ArrayList<Integer> newItemsIndexes;

    public CabinetAdapter(ArrayList<Integer> newItemsIndexes) {
        this.newItemsIndexes = newItemsIndexes;
    }

    @NonNull
    @Override
    public CabinetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == WITH_ARROW_VIEW_TYPE) {
            return new CabinetViewHolder(RowCabinetWithArrowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new CabinetViewHolder(RowCabinetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CabinetViewHolder holder, int position) {
        // cabinet_titles needs at least six entries; a shorter array would throw
        // ArrayIndexOutOfBoundsException for the higher positions.
        String[] titlesArray = holder.itemView.getContext().getResources().getStringArray(R.array.cabinet_titles);
        if (holder.binding instanceof RowCabinetWithArrowBinding) {
            RowCabinetWithArrowBinding _binding = (RowCabinetWithArrowBinding) holder.binding;
            _binding.title.setText(titlesArray[position]);
            // Holders are recycled, so the badge is hidden first; otherwise a badge set for an
            // earlier row would remain visible on a row that should not have one.
            _binding.newBadge.setVisibility(View.GONE);
            if (!newItemsIndexes.isEmpty()) {
                // The int position is autoboxed to Integer, so contains finds it through
                // Integer.equals; for example, the list [1, 4] shows badges on the second and
                // fifth rows.
                if (newItemsIndexes.contains(position)) {
                    _binding.newBadge.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder.binding instanceof RowCabinetBinding) {
            RowCabinetBinding _binding = (RowCabinetBinding) holder.binding;
            _binding.title.setText(titlesArray[position]);
            _binding.newBadge.setVisibility(View.GONE);
            if (!newItemsIndexes.isEmpty()) {
                if (newItemsIndexes.contains(position)) {
                    _binding.newBadge.setVisibility(View.VISIBLE);
                }
            }
        }
        // The position is captured at bind time, which matches the row because the list never
        // changes size.
        holder.itemView.setOnClickListener(v -> onClick.onNext(position));
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on the length of the titles array or of
        // newItemsIndexes.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 2 still gets the arrow, so three rows use the arrow layout and the remaining
        // three do not.
        if (position <= 2) {
            return WITH_ARROW_VIEW_TYPE;
        } else {
            return NO_ARROW_VIEW_TYPE;
        }
    }

    static class CabinetViewHolder extends RecyclerView.ViewHolder {

        /**
         * The binding is stored as the base ViewBinding type, so onBindViewHolder uses instanceof
         * checks to get the concrete binding and reach its title and newBadge views.
         */
        ViewBinding binding;

        public CabinetViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
