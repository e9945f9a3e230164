/*
 * Binds one group row: a title plus a nested vertical list of that group's certificates. The
 * nested adapter and layout manager are built once per holder in the constructor. When
 * RecyclerView reuses the holder for another group, bind only swaps the title and the list.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificateGroup;

public class GiftCertificateGroupViewHolder extends RecyclerView.ViewHolder {

    private final GiftCertificateAdapter adapter;
    private final TextView titleTextView;
    private final RecyclerView giftCertificateRecyclerView;

    public GiftCertificateGroupViewHolder(View view, GiftCertificateListener listener) {
        super(view);
        // Nested adapter owned by this holder, created with the same listener the outer adapter
        // received.
        this.adapter = new GiftCertificateAdapter(listener);
        titleTextView = view.findViewById(R.id.titleTextView);
        giftCertificateRecyclerView = view.findViewById(R.id.giftCertificateRecyclerView);
        giftCertificateRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        giftCertificateRecyclerView.setAdapter(adapter);
    }

    public void bind(GiftCertificateGroup group) {
        titleTextView.setText(group.getGroupName());
        // Replaces the nested list wholesale; a reused holder shows only the new group's
        // certificates after this.
        adapter.setList(group.getGroup());
    }
}
