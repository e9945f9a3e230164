/*
 * Shows the certificates of one group as rows of a RecyclerView. Each row gets a
 * GiftCertificateViewHolder built from an inflated item binding and the shared listener. Binding a
 * row hands the certificate at that position to its holder, and setList swaps in a whole new list
 * at once.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.databinding.ItemGiftCertificateBinding;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificate;

public class GiftCertificateAdapter extends RecyclerView.Adapter<GiftCertificateViewHolder> {

    private final GiftCertificateListener listener;
    /**
     * Holds the reference passed to setList as is. It is not copied, so changes the caller makes
     * later to that list show up here after the next redraw.
     */
    private List<GiftCertificate> giftCertificates;

    public GiftCertificateAdapter(GiftCertificateListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return giftCertificates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCertificateViewHolder holder, int position) {
        holder.bind(giftCertificates.get(position));
    }

    @NonNull
    @Override
    public GiftCertificateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGiftCertificateBinding binding = ItemGiftCertificateBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        // Every holder gets the same listener, so clicks from any row, in any group, reach one
        // handler.
        return new GiftCertificateViewHolder(binding, listener);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<GiftCertificate> giftCertificates) {
        this.giftCertificates = giftCertificates;
        // No diff of old and new items is computed, so every visible row is rebound after each
        // setList.
        notifyDataSetChanged();
    }

}
