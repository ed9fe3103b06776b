package unnamed;

/**
 * Records the app's use from the time the host creates it.
 */
public final class UsageMonitor {
    public final int kind;
    public final long startTime = System.currentTimeMillis();

    public UsageMonitor(int kind) {
        this.kind = kind;
    }
}
