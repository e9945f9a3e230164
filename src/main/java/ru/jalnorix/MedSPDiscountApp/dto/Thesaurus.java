package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of "thesaurus": the catalogue tree and its config in res.
 */
public class Thesaurus {
    @SerializedName("res")
    private ThesaurusList res;

    public ThesaurusList getRes() {
        return res;
    }
}
