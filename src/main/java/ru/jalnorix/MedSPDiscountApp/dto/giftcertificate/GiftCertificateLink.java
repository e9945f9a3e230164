/*
 * Holds the single string that Gson reads from the link key.
 */
package ru.jalnorix.MedSPDiscountApp.dto.giftcertificate;

import com.google.gson.annotations.SerializedName;

public class GiftCertificateLink {

    public String getLink() {
        return link;
    }

    @SerializedName("link")
    private String link;
}
