package unnamed;

/**
 * Something that a pointer-input coroutine switches on and off (PointerInputSuspendLambda's owner).
 */
public interface ToggleRunner {
    void enable();

    void disable();
}
