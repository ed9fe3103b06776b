package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * The network callback of the image loader's network observer (BitmapBackupManager kind 29, coil's
 * NetworkObserver copy): a network that becomes available or is lost is handed to
 * updateNetworkState with true or false, which works out whether any network is still online.
 */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final BitmapBackupManager observer;

    public NetworkCallbackImpl(BitmapBackupManager observer) {
        this.observer = observer;
    }

    @Override
    public final void onAvailable(Network network) {
        this.observer.updateNetworkState(network, true);
    }

    @Override
    public final void onLost(Network network) {
        this.observer.updateNetworkState(network, false);
    }
}
