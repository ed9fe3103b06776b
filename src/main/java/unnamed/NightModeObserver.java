package unnamed;

/**
 * Passes the system's night-mode switch (seen by the application's onConfigurationChanged) on to
 * whoever listens on onChange.
 */
public final class NightModeObserver {
    public final Signal onChange = new Signal(false);

    public final void onNightModeChanged() {
        this.onChange.dispatch(null);
    }
}
