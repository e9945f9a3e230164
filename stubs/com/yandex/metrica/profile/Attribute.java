/*
 * Stand-in for AppMetrica (com.yandex.android:mobmetricalib), the analytics service, which can't be had
 * here: the real library refuses the code's placeholder key and stops App.onCreate. Only the members the
 * app calls; events are written to the log instead of being sent.
 */
package com.yandex.metrica.profile;

public final class Attribute {

    private Attribute() {
    }

    public static Value name() {
        return new Value("name");
    }

    public static Value notificationsEnabled() {
        return new Value("notificationsEnabled");
    }

    /** One profile attribute waiting for its value. */
    public static final class Value {

        private final String key;

        Value(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(Object value) {
            return new UserProfileUpdate(key, value);
        }
    }
}
