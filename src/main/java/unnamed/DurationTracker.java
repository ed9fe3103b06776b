/*
 * Holds public timing counters and blends two durations with integer weights.
 */
package unnamed;

public final class DurationTracker {
    public int count;
    public long accumulated;
    public long last;
    public long offset;
    public long elapsed;

    public static long mixDuration(long j, long j2) {
        if (j2 == 0) {
            return j;
        }
        // Weights j a quarter and j2 three quarters, each divided before adding: j=100, j2=200
        // gives 25+150=175, and j=3, j2=3 gives 0.
        return (j / 4) + ((j2 / 4) * 3);
    }
}
