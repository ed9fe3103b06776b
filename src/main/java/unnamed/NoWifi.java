/*
 * Keeps a cached Wi-Fi flag in step with the connectivity state. The constructor reads the flag
 * once and subscribes update. Each later connectivity change re-reads the active network's
 * transports and fires onChange only when the flag flips.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Follows whether the device is on Wi-Fi; onChange fires when that changes (read on every change
 * of the network).
 */
public final class NoWifi {
    public final Signal onChange = new Signal(false);
    public boolean wifi;

    public NoWifi() {
        this.wifi = isWifiConnected();
        NetworkConnectivity.connectivityState.addListener(this::update);
    }

    public static boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getContext().getSystemService("connectivity");
        NetworkCapabilities capabilities;
        try {
            capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        } catch (SecurityException e) {
            // A SecurityException from the connectivity query counts as not on Wi-Fi, as do null
            // capabilities.
            return false;
        }
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public final void update() {
        boolean value = isWifiConnected();
        // Equal values return early, so listeners see only real transitions.
        if (this.wifi == value) {
            return;
        }
        this.wifi = value;
        this.onChange.dispatch(null);
    }
}
