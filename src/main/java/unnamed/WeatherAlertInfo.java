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

    // read and changed under the property names that the Kotlin callers use.
    public final boolean isRead() {
        return this.read;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    public final boolean isChanged() {
        return this.changed;
    }

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    // A changed state is reported once (dispatchChange) and the flag cleared.
    public final void apply() {
        if (this.changed) {
            this.changed = false;
            dispatchChange();
        }
    }

    // The registry listens here and marks itself dirty, so the store gets saved.
    public final void dispatchChange() {
        this.onChangeSignal.dispatch(this);
    }
}
