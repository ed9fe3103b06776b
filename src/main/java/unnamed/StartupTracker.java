package unnamed;

/**
 * A window's startup timing (AndroidWindow.startupTracker): the host load starts it, and it keeps
 * the time it started; nothing reads it yet.
 */
public final class StartupTracker {
    public long startTime;

    public final void start() {
        this.startTime = System.currentTimeMillis();
    }
}
