/*
 * Reports the current network type by asking ConnectivityManager for the active network's
 * capabilities and mapping the first matching transport to a fixed string.
 */
package com.dravatro.aktivocore.data.models.motionsensors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * The device's current connection kind: "wifi", "cellular", "ethernet", "other" or "none".
 */
public class ConnectState {
    /**
     * Used only to look up the connectivity service on each call; no result is cached between
     * calls.
     */
    private final Context context;

    public ConnectState(Context context) {
        this.context = context;
    }

    public String getConnectState() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "none";
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return "none";
        }
        // Order matters: a network that has both Wi-Fi and cellular transports reports "wifi",
        // because that check comes first.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "cellular";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        return "other";
    }
}
