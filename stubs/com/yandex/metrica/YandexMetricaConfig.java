/*
 * Stand-in for AppMetrica (com.yandex.android:mobmetricalib), the analytics service, which can't be had
 * here: the real library refuses the code's placeholder key and stops App.onCreate. Only the members the
 * app calls; events are written to the log instead of being sent.
 */
package com.yandex.metrica;

public final class YandexMetricaConfig {

    private YandexMetricaConfig() {
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static final class Builder {
        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
