package unnamed;

/**
 * Thrown when an actor is asked to act in a state that has no action (StorkActor in INIT); the
 * int is the ordinal of that state.
 */
public final class InvalidStateException extends IllegalStateException {
    public final int state;

    public InvalidStateException(int state) {
        super("No action for state " + state);
        this.state = state;
    }
}
