package unnamed;

/**
 * Holds a signal made on first use (ReflectiveAction kind 2 dispatches it on the engine thread).
 */
public class LazySignalOwner {
    public Lazy state;
}
