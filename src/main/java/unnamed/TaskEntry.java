package unnamed;

/**
 * The location that the IP lookup found (LocationManager2.ipLocation): its server-side location id.
 */
public final class TaskEntry {
    public String locationId;
    /** Set while the entry is restored from the saved state; flush() then checks nothing. */
    public boolean cancelled;

    /** Checks that the entry is used on the main thread, as the location manager is. */
    public final void flush() {
        if (cancelled) {
            return;
        }
        LocationManager2.checkThread();
    }
}
