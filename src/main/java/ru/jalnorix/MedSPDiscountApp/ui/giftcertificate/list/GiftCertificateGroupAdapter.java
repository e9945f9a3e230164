/*
 * Outer level of the certificate list: one row per group, inflated from
 * item_gift_certificate_group and bound by GiftCertificateGroupViewHolder. That holder nests its
 * own adapter for the group's certificates. The listener given here is passed to every group
 * holder and from there down to each certificate row.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificateGroup;

public class GiftCertificateGroupAdapter extends RecyclerView.Adapter<GiftCertificateGroupViewHolder> {

    private final GiftCertificateListener listener;
    private List<GiftCertificateGroup> groups;

    public GiftCertificateGroupAdapter(GiftCertificateListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCertificateGroupViewHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    @NonNull
    @Override
    public GiftCertificateGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself when it lays the
        // row out.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gift_certificate_group, parent, false);
        return new GiftCertificateGroupViewHolder(view, listener);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<GiftCertificateGroup> groups) {
        this.groups = groups;
        // Redraws every group row, and each group's nested list is reset again as its holder is
        // rebound.
        notifyDataSetChanged();
    }
}
