package unnamed;

/**
 * Gives a single callback for asking an object to reload its state.
 */
public interface Refreshable {
    public abstract void refresh();
}
