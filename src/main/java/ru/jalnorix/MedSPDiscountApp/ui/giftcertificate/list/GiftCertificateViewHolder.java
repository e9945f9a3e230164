/*
 * Draws one certificate card and routes its taps to the listener. bind resets the enabled states
 * and the wait-pay overlay on each call, because holders are reused across rows. It then picks the
 * background and the enabled controls by state, checked in order: sent, waiting payment, disabled,
 * otherwise active. Cards that are not disabled get a background chosen by nominal band.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.ItemGiftCertificateBinding;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificate;

public class GiftCertificateViewHolder extends RecyclerView.ViewHolder {

    private final ItemGiftCertificateBinding binding;
    private final GiftCertificateListener listener;

    public GiftCertificateViewHolder(ItemGiftCertificateBinding binding, GiftCertificateListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    /**
     * Turns off the gift and copy buttons; the row's own click is handled separately by
     * disableCertificateClick.
     */
    private void disableButtons() {
        binding.giftCardView.setEnabled(false);
        binding.copyCardView.setEnabled(false);
    }

    private void disableCertificateClick() {
        itemView.setEnabled(false);
    }

    /**
     * Upper bounds are inclusive: 1000 uses the 1000 drawables, 1001 the 1001_2000 ones, 5000 the
     * 3001_5000 ones and 5001 the 5000 ones. Zero or negative nominals fall into the first band.
     */
    private void setBackground(int nominal) {
        int constraintBackground;
        int buttonBackground;
        if (nominal <= 1000) {
            constraintBackground = R.drawable.bg_gift_cert_1000;
            buttonBackground = R.drawable.bg_button_gift_certificate_1000;
        } else if (nominal <= 2000) {
            constraintBackground = R.drawable.bg_gift_cert_1001_2000;
            buttonBackground = R.drawable.bg_button_gift_certificate_1001_2000;
        } else if (nominal <= 3000) {
            constraintBackground = R.drawable.bg_gift_cert_2001_3000;
            buttonBackground = R.drawable.bg_button_gift_certificate_2001_3000;
        } else if (nominal <= 5000) {
            constraintBackground = R.drawable.bg_gift_cert_3001_5000;
            buttonBackground = R.drawable.bg_button_gift_certificate_3001_5000;
        } else {
            constraintBackground = R.drawable.bg_gift_cert_5000;
            buttonBackground = R.drawable.bg_button_gift_certificate_5000;
        }
        binding.constraintLayout.setBackgroundResource(constraintBackground);
        binding.giftCardView.setBackgroundResource(buttonBackground);
    }

    public void bind(GiftCertificate giftCertificate) {
        // Listeners are set again on each bind, so a reused holder reports the certificate it now
        // shows.
        itemView.setOnClickListener(v -> {
            listener.onCertificateClicked(giftCertificate.getPayLink());
        });
        binding.giftCardView.setOnClickListener(v -> {
            listener.onGiftClicked(giftCertificate);
        });
        binding.copyCardView.setOnClickListener(v -> {
            listener.onCopyClicked(giftCertificate.getNumber());
        });
        binding.nominalTextView.setText(itemView.getContext().getString(
                R.string.gift_certificate_item_nominal_mask,
                giftCertificate.getNominal()
        ));
        binding.numberTextView.setText(giftCertificate.getNumber());
        // Re-enabled because the previous bind of a reused holder may have disabled these views.
        itemView.setEnabled(true);
        binding.giftCardView.setEnabled(true);
        binding.copyCardView.setEnabled(true);
        binding.waitPayView.setVisibility(View.GONE);
        // Sent: coloured by nominal but nothing is tappable.
        if (giftCertificate.isSended()) {
            setBackground(giftCertificate.getNominal());
            disableButtons();
            disableCertificateClick();
        } else if (giftCertificate.isWaitPay()) {
            setBackground(giftCertificate.getNominal());
            binding.waitPayView.setVisibility(View.VISIBLE);
            disableButtons();
        } else if (giftCertificate.isDisabled()) {
            binding.constraintLayout.setBackgroundResource(R.drawable.bg_gift_cert_disabled);
            binding.giftCardView.setBackgroundResource(R.drawable.bg_button_gift_certificate_disable);
            disableButtons();
            disableCertificateClick();
        } else {
            setBackground(giftCertificate.getNominal());
            disableCertificateClick();
        }
    }

}
