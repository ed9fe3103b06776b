package unnamed;

/**
 * The timeline of a ComputedState's move to its target: its length, and the value at a time on
 * it.
 */
public interface ComputedClock {
    long durationMillis();

    Object timeAt(long millis);
}
