package unnamed;

/**
 * Records the host session: when it started.
 */
public final class SessionTracker {
    public final long startTime = System.currentTimeMillis();
}
