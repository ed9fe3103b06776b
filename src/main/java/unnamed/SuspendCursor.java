package unnamed;

/**
 * The value a SuspendCaller's suspend function keeps in its state machine (the cursor field)
 * across a suspension.
 */
public interface SuspendCursor {
}
