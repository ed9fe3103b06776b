/*
 * Forwards platform connectivity callbacks to a BitmapBackupManager, passing the affected Network
 * with true when it becomes available and false when it is lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final BitmapBackupManager listener;

    public NetworkAvailabilityCallback(BitmapBackupManager bitmapBackupManager) {
        super();
        this.listener = bitmapBackupManager;
    }

    @Override
    public final void onAvailable(Network network) {
        this.listener.updateNetworkState(network, true);
    }

    @Override
    public final void onLost(Network network) {
        this.listener.updateNetworkState(network, false);
    }
}
