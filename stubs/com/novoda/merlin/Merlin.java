/*
 * A stand-in for the Merlin connectivity library (com.novoda.merlin), which no package registry
 * here serves; only the members the app calls.
 */
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports connectivity changes to the registered callbacks on the main thread while bound.
 * Changes come from ConnectivityManager's default-network callback, each judged by whether the
 * active network reaches the internet; bind() also reports the state at that moment. Only changes
 * are reported, and unbind() drops the registered callbacks.
 */
public class Merlin {

    private final ConnectivityManager connectivityManager;
    private final boolean connectableCallbacks;
    private final boolean disconnectableCallbacks;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Connectable> connectables = new ArrayList<>();
    private final List<Disconnectable> disconnectables = new ArrayList<>();
    private final ConnectivityManager.NetworkCallback networkCallback =
            new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    mainHandler.post(() -> report(isConnected()));
                }

                @Override
                public void onLost(Network network) {
                    mainHandler.post(() -> report(isConnected()));
                }
            };
    private boolean bound;
    /** The state last reported since bind(), or null before the first report. */
    private Boolean lastReported;

    private Merlin(Context context, boolean connectableCallbacks, boolean disconnectableCallbacks) {
        this.connectivityManager = context.getSystemService(ConnectivityManager.class);
        this.connectableCallbacks = connectableCallbacks;
        this.disconnectableCallbacks = disconnectableCallbacks;
    }

    /** Starts listening; the current state is reported once the main thread is free. */
    public void bind() {
        if (bound) return;
        bound = true;
        lastReported = null;
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        mainHandler.post(() -> report(isConnected()));
    }

    /** Stops listening and forgets the registered callbacks. */
    public void unbind() {
        if (!bound) return;
        bound = false;
        connectivityManager.unregisterNetworkCallback(networkCallback);
        connectables.clear();
        disconnectables.clear();
    }

    public void registerConnectable(Connectable connectable) {
        connectables.add(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        disconnectables.add(disconnectable);
    }

    /** Connected while the active network reaches the internet. */
    private boolean isConnected() {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private void report(boolean connected) {
        if (!bound || Boolean.valueOf(connected).equals(lastReported)) return;
        lastReported = connected;
        if (connected && connectableCallbacks) {
            for (Connectable connectable : connectables) connectable.onConnect();
        } else if (!connected && disconnectableCallbacks) {
            for (Disconnectable disconnectable : disconnectables) disconnectable.onDisconnect();
        }
    }

    /**
     * Chooses which kinds of callbacks the built Merlin delivers.
     */
    public static class Builder {
        private boolean connectableCallbacks;
        private boolean disconnectableCallbacks;

        public Builder withConnectableCallbacks() {
            connectableCallbacks = true;
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            disconnectableCallbacks = true;
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context, connectableCallbacks, disconnectableCallbacks);
        }
    }
}
