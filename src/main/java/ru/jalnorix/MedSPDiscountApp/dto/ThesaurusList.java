/*
 * Pairs a Config value with a list of ShopCat entries, bound from the config and shopCat keys by
 * field name.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import java.util.List;

public class ThesaurusList {
    private Config config;

    private List<ShopCat> shopCat;

    public Config getConfig() {
        return config;
    }

    public List<ShopCat> getShopCat() {
        return shopCat;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setShopCat(List<ShopCat> shopCat) {
        this.shopCat = shopCat;
    }
}
