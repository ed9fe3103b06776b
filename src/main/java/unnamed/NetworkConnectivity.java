/*
 * Tracks network reachability. Class initialization creates the shared connectivityState
 * dispatcher. It then registers a NetworkChangeCallback with the ConnectivityManager for four
 * transport types. isNetworkAvailable answers on demand: from the active network's capabilities on
 * API 29 and later, and from the active NetworkInfo on older versions.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import rs.core.MpLoggerKt;

public abstract class NetworkConnectivity {
    public static final ActionDispatcher connectivityState;

    static {
        ActionDispatcher actionDispatcher = new ActionDispatcher(false);
        connectivityState = actionDispatcher;
        new ConnectivityReceiver(0);
        Object systemService = AppContextHolder.getContext().getSystemService("connectivity");
        systemService.getClass();
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        NetworkChangeCallback networkChangeCallback = new NetworkChangeCallback();
        // These are the same four transport types that isNetworkAvailable accepts on API 29 and
        // later.
        NetworkRequest.Builder addTransportType = new NetworkRequest.Builder().addTransportType(0).addTransportType(1)
                .addTransportType(4).addTransportType(3);
        try {
            connectivityManager.registerNetworkCallback(addTransportType.build(), networkChangeCallback);
        } catch (SecurityException e) {
            // The failure is only logged. Class initialization still completes, so
            // connectivityState exists but no callback was registered.
            MpLoggerKt.severe("registerNetworkCallback() failed. Security Exception, " + e);
        }
    }

    public static boolean isNetworkAvailable() {
        Object systemService = AppContextHolder.getContext().getSystemService("connectivity");
        systemService.getClass();
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        boolean connected = false;
        // On API 29 and later, availability depends only on which transport the active network
        // uses. Older versions rely on NetworkInfo.isConnected.
        if (Build.VERSION.SDK_INT >= 29) {
            NetworkCapabilities networkCapabilities = null;
            try {
                networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            } catch (SecurityException e) {
                // Without permission to read the capabilities the network is assumed to be reachable
                CrashlyticsReporter.logException(e);
                connected = true;
                return connected;
            }
            if (networkCapabilities != null) {
                return networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(4) || networkCapabilities.hasTransport(3);
            }
            // Null capabilities, for example when there is no active network, count as
            // unavailable.
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            connected = true;
        }
        return connected;
    }
}
