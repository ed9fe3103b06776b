package unnamed;

/**
 * What Signal.connect returns: the listener that stands for the connected function.
 */
public final class Connection {
    public Object listener;
}
