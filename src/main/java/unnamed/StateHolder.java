package unnamed;

/**
 * Holds a ready flag and a payload; both start false and null.
 */
public final class StateHolder extends AbstractState {
    public boolean ready;

    public Payload payload;

    /** As a position state (ValueConverter2 kinds 13 and 14): the current value and its maximum. */
    public int current;
    public int max;
}
