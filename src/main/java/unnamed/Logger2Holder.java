package unnamed;

/**
 * Holds the dispatcher that EventDispatcher2 kind 17 dispatches.
 */
public final class Logger2Holder {
    public Object dispatcher;
}
