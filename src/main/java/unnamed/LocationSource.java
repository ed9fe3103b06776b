package unnamed;

/**
 * A source of device locations (the platform's location manager or the fused provider).
 * LocationTracker listens to its signals, turns monitoring on and off, and counts the requests
 * for high accuracy; a change of accuracy restarts running updates with the new request.
 */
public abstract class LocationSource {
    public final Signal onLocation = new Signal(false);
    public final Signal onStatus = new Signal(false);
    public final Signal onRequest = new Signal(false);
    // Whether the source can deliver locations on this device.
    public boolean available = true;
    public boolean isMonitoring;
    public int highAccuracyRequestCount;

    /**
     * A task that reads the source's last known location.
     */
    public abstract LocationFetchTask createCallback();

    public abstract void start();

    public abstract void stop();

    public abstract void restart();

    public final void startMonitoring() {
        this.start();
    }

    public final void stopMonitoring() {
        this.stop();
    }

    public final void applyHighAccuracy() {
        if (this.isMonitoring) {
            this.restart();
        }
    }
}
