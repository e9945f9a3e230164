/*
 * Stand-in for AppMetrica (com.yandex.android:mobmetricalib), the analytics service, which can't be had
 * here: the real library refuses the code's placeholder key and stops App.onCreate. Only the members the
 * app calls; events are written to the log instead of being sent.
 */
package com.yandex.metrica.ecommerce;

import java.util.Map;

public class ECommerceScreen {

    private String name;
    private Map<String, String> payload;

    public ECommerceScreen setName(String name) {
        this.name = name;
        return this;
    }

    public ECommerceScreen setPayload(Map<String, String> payload) {
        this.payload = payload;
        return this;
    }

    @Override
    public String toString() {
        return name + " " + payload;
    }
}
