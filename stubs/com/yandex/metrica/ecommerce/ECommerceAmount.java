/*
 * Stand-in for AppMetrica (com.yandex.android:mobmetricalib), the analytics service, which can't be had
 * here: the real library refuses the code's placeholder key and stops App.onCreate. Only the members the
 * app calls; events are written to the log instead of being sent.
 */
package com.yandex.metrica.ecommerce;

import java.math.BigDecimal;

public class ECommerceAmount {

    private final String text;

    public ECommerceAmount(BigDecimal amount, String unit) {
        text = amount.toPlainString() + " " + unit;
    }

    @Override
    public String toString() {
        return text;
    }
}
