/*
 * Payload of MagazineRes: the list of city names, the full list of Magazine entries and the
 * per-city MagazineCity summaries. Each list is null when its key is absent from the JSON.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MagazineCollection {
    @SerializedName("cities")
    private List<String> cities;
    @SerializedName("magazines")
    private List<Magazine> magazines;
    @SerializedName("magazineCities")
    private List<MagazineCity> magazineCities;

    public List<String> getCities() {
        return cities;
    }

    public List<Magazine> getMagazines() {
        return magazines;
    }

    public List<MagazineCity> getMagazineCities() {
        return magazineCities;
    }
}
