package unnamed;

/**
 * The composer side of a CounterHandle (classId 0), as Compose's ComposerImpl keeps it for its
 * derived-state observer: count is the depth of derived-state reads in progress while composing
 * (increment on start, decrement on done).
 */
public final class CounterTarget {
    public int count;
}
