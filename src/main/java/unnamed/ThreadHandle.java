package unnamed;

/**
 * A thread controller as its users check it: assertCurrent() fails off its thread.
 */
public interface ThreadHandle {
    void assertCurrent();
}
