/*
 * Stand-in for AppMetrica (com.yandex.android:mobmetricalib), the analytics service, which can't be had
 * here: the real library refuses the code's placeholder key and stops App.onCreate. Only the members the
 * app calls; events are written to the log instead of being sent.
 */
package com.yandex.metrica.ecommerce;

public class ECommerceReferrer {

    private ECommerceScreen screen;

    public ECommerceReferrer setScreen(ECommerceScreen screen) {
        this.screen = screen;
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(screen);
    }
}
