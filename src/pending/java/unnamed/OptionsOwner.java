package unnamed;

/**
 * An owner that follows the app options: its listener is added to and removed from the options'
 * change signal, and refresh re-reads them.
 */
public abstract class OptionsOwner {
    public Object listener;

    public abstract void refresh();
}
