/*
 * Stand-in for AppMetrica (com.yandex.android:mobmetricalib), the analytics service, which can't be had
 * here: the real library refuses the code's placeholder key and stops App.onCreate. Only the members the
 * app calls; events are written to the log instead of being sent.
 */
package com.yandex.metrica.ecommerce;

import java.math.BigDecimal;

public class ECommerceCartItem {

    private final ECommerceProduct product;
    private final ECommercePrice revenue;
    private final BigDecimal quantity;
    private ECommerceReferrer referrer;

    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, double quantity) {
        this(product, revenue, BigDecimal.valueOf(quantity));
    }

    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, BigDecimal quantity) {
        this.product = product;
        this.revenue = revenue;
        this.quantity = quantity;
    }

    public ECommerceCartItem setReferrer(ECommerceReferrer referrer) {
        this.referrer = referrer;
        return this;
    }

    @Override
    public String toString() {
        return quantity.toPlainString() + " x " + product + " = " + revenue + " from " + referrer;
    }
}
