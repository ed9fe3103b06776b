package unnamed;

/**
 * Watches whether the device has a network (Coil's NetworkObserver): the ConnectivityManager
 * watcher (BitmapBackupManager) or, without one, an always-online stand-in.
 */
public interface NetworkMonitor {
    boolean isOnline();

    void shutdown();
}
