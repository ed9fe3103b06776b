/*
 * Network callback that, on each availability, capability change or loss, first calls the
 * framework method. It then posts a DefaultProviderFactory onto EngineLocator.main(), with a
 * separate code per event: 15, 14 or 13.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkChangeCallback
        extends ConnectivityManager.NetworkCallback {

    @Override
    public final void onAvailable(
            final Network network
    ) {
        super.onAvailable(network);
        EngineLocator.main().post(new DefaultProviderFactory(15));
    }

    @Override
    public final void onCapabilitiesChanged(
            final Network network,
            final NetworkCapabilities networkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        EngineLocator.main().post(new DefaultProviderFactory(14));
    }

    @Override
    public final void onLost(
            final Network network
    ) {
        super.onLost(network);
        EngineLocator.main().post(new DefaultProviderFactory(13));
    }
}
