package unnamed;

/**
 * Holds a ready flag and a payload; both start false and null.
 */
public final class StateHolder extends AbstractState {
    public boolean ready;

    public Payload payload;
}
