package unnamed;

/**
 * A scroll delta as a packed offset, with whether the scroll direction is reversed.
 */
public final class ScrollDelta {
    public long delta;
    public boolean reverse;
}
