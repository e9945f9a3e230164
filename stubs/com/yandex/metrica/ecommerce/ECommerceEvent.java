/*
 * Stand-in for AppMetrica (com.yandex.android:mobmetricalib), the analytics service, which can't be had
 * here: the real library refuses the code's placeholder key and stops App.onCreate. Only the members the
 * app calls; events are written to the log instead of being sent.
 */
package com.yandex.metrica.ecommerce;

public final class ECommerceEvent {

    private final String text;

    private ECommerceEvent(String type, Object subject) {
        text = type + ": " + subject;
    }

    public static ECommerceEvent showProductCardEvent(ECommerceProduct product, ECommerceScreen screen) {
        return new ECommerceEvent("show product card", product + " on " + screen);
    }

    public static ECommerceEvent addCartItemEvent(ECommerceCartItem item) {
        return new ECommerceEvent("add cart item", item);
    }

    public static ECommerceEvent removeCartItemEvent(ECommerceCartItem item) {
        return new ECommerceEvent("remove cart item", item);
    }

    public static ECommerceEvent beginCheckoutEvent(ECommerceOrder order) {
        return new ECommerceEvent("begin checkout", order);
    }

    public static ECommerceEvent purchaseEvent(ECommerceOrder order) {
        return new ECommerceEvent("purchase", order);
    }

    @Override
    public String toString() {
        return text;
    }
}
