package unnamed;

/**
 * An owner that follows the app options: its listener is added to and removed from the options'
 * change signal, and refresh re-reads them on the thread of its controller.
 */
public abstract class OptionsOwner {
    public Object listener;
    public ThreadBoundObject controller;

    public abstract void refresh();
}
