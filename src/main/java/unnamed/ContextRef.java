package unnamed;

/**
 * The work that a ThreadSwitchTask runs on its target thread (then the task completes).
 */
public interface ContextRef {
    void run();
}
