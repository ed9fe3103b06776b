package unnamed;

/**
 * Starts an activity-result request with the given input.
 */
public abstract class Launcher {
    public abstract void launch(Object input);
}
