/*
 * A stand-in for the Merlin connectivity library (com.novoda.merlin), which no package registry
 * here serves; only the members the app calls.
 */
package com.novoda.merlin;

/**
 * Called on the main thread when a bound {@link Merlin} sees the device come online.
 */
public interface Connectable {
    void onConnect();
}
