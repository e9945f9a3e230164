/*
 * Stand-in for AppMetrica (com.yandex.android:mobmetricalib), the analytics service, which can't be had
 * here: the real library refuses the code's placeholder key and stops App.onCreate. Only the members the
 * app calls; events are written to the log instead of being sent.
 */
package com.yandex.metrica.ecommerce;

public class ECommerceProduct {

    private final String sku;
    private String name;
    private ECommercePrice actualPrice;
    private ECommercePrice originalPrice;

    public ECommerceProduct(String sku) {
        this.sku = sku;
    }

    public ECommerceProduct setName(String name) {
        this.name = name;
        return this;
    }

    public ECommerceProduct setActualPrice(ECommercePrice price) {
        actualPrice = price;
        return this;
    }

    public ECommerceProduct setOriginalPrice(ECommercePrice price) {
        originalPrice = price;
        return this;
    }

    @Override
    public String toString() {
        return sku + " " + name + " " + actualPrice + " (" + originalPrice + ")";
    }
}
