package unnamed;

/**
 * States are declared in lifecycle order.
 */
public enum LoopState {
    IDLE,
    START,
    LOOP,
    FINAL,
    END
}
