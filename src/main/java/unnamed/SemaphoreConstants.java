/*
 * Holds shared semaphore settings and four named LiteralMatcher marker objects. The markers are
 * created once when the class loads.
 */
package unnamed;

public abstract class SemaphoreConstants {
    /**
     * Both ints are read through AppContainer.getSystemPropertyInt under their
     * kotlinx.coroutines.semaphore property names.
     */
    public static final int MAX_SPIN_CYCLES = AppContainer.getSystemPropertyInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final LiteralMatcher PERMIT = new LiteralMatcher("PERMIT", 9);
    public static final LiteralMatcher TAKEN = new LiteralMatcher("TAKEN", 9);
    public static final LiteralMatcher BROKEN = new LiteralMatcher("BROKEN", 9);
    public static final LiteralMatcher CANCELLED = new LiteralMatcher("CANCELLED", 9);
    public static final int SEGMENT_SIZE = AppContainer.getSystemPropertyInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
