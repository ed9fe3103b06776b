package unnamed;

/**
 * What the user has done with one weather alert, kept across runs by WeatherSettingsStore and held
 * in WeatherRequestCache.cacheState (AlertRegistry): whether it was read and whether a notification
 * was posted for it. The entry is dropped a day after the alert expires.
 */
public final class WeatherAlertInfo implements AlertUpdate {
    public final String id;
    public final long expires;
    public boolean read;
    public boolean notified;
    public boolean changed;
    public final Signal onChangeSignal = new Signal(false);

    public WeatherAlertInfo(String id, long expires) {
        this.id = id;
        this.expires = expires;
    }

    // The registry listens here and marks itself dirty, so the store gets saved.
    public final void dispatchChange() {
        this.onChangeSignal.dispatch(this);
    }
}
