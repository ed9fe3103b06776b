/*
 * Forwards Android memory-trim callbacks to a CoreServices instance held only through a weak
 * reference, and lazily chooses a network monitor for it. Each callback first checks whether the
 * controller is still reachable; once it has been collected, the listener shuts itself down by
 * unregistering from its context, stopping the monitor and clearing the reference. All methods
 * synchronize on the listener, so shutdown never interleaves with a callback.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

public final class MemoryTrimListener implements ComponentCallbacks2 {
    public boolean isShutdown;
    public boolean isOnline;
    public Context context;
    public NetworkMonitor networkMonitor;
    /**
     * Weak, so this registered callback does not keep the controller alive.
     */
    public final WeakReference controllerRef;

    public MemoryTrimListener(CoreServices controller) {
        this.controllerRef = new WeakReference<>(controller);
        // Treated as online until a network monitor reports otherwise.
        this.isOnline = true;
    }

    @Override
    public final synchronized void onTrimMemory(int level) {
        CoreServices controller = (CoreServices) this.controllerRef.get();
        UnitValue result;
        if (controller != null) {
            // The trim level goes to both parts of the memory cache's current value; nothing
            // happens when the cache holds no value.
            PairHolder value = (PairHolder) controller.memoryCache.getValue();
            if (value != null) {
                value.first.setZoomLevel(level);
                value.second.trimIfNeeded(level);
            }
            result = UnitValue.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            shutdown();
        }
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes are used only to notice a collected controller.
        if (((CoreServices) this.controllerRef.get() == null ? null : UnitValue.INSTANCE) == null) {
            shutdown();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // Handled as trim level 80, the level ComponentCallbacks2 names TRIM_MEMORY_COMPLETE.
        onTrimMemory(80);
    }

    /**
     * Runs at most once; later calls do nothing. The context is unregistered only when one has
     * been assigned.
     */
    public final synchronized void shutdown() {
        if (!this.isShutdown) {
            this.isShutdown = true;
            Context context = this.context;
            if (context != null) {
                context.unregisterComponentCallbacks(this);
            }
            NetworkMonitor networkMonitor = this.networkMonitor;
            if (networkMonitor != null) {
                networkMonitor.shutdown();
            }
            this.controllerRef.clear();
        }
    }

    /**
     * Creates the monitor only once. The ConnectivityManager-backed monitor is used when the
     * service exists and ACCESS_NETWORK_STATE is granted (0 is PERMISSION_GRANTED); if its
     * constructor throws or a check fails, Providers is used, and isOnline is copied from
     * whichever was made.
     */
    public final synchronized void ensureNetworkMonitor() {
        CoreServices controller = (CoreServices) this.controllerRef.get();
        UnitValue result;
        if (controller != null) {
            if (this.networkMonitor == null) {
                Context controllerContext = controller.context;
                ConnectivityManager systemService = androidx.core.content.ContextCompat.getSystemService(controllerContext, ConnectivityManager.class);
                NetworkMonitor networkMonitor;
                if (systemService != null
                        && androidx.core.content.ContextCompat.checkSelfPermission(controllerContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                    try {
                        networkMonitor = new BitmapBackupManager(systemService, this);
                    } catch (Exception e) {
                        networkMonitor = new Providers();
                    }
                } else {
                    networkMonitor = new Providers();
                }
                this.networkMonitor = networkMonitor;
                this.isOnline = networkMonitor.isOnline();
            }
            result = UnitValue.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            shutdown();
        }
    }
}
