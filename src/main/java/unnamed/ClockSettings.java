package unnamed;

/**
 * The engine's clock and thread settings: the controller that engine work is posted to. Code about
 * to touch the clock reads one of the constants first, which makes sure this holder is
 * initialized.
 */
public abstract class ClockSettings {
    public static final int ZERO = 0;
    public static final int defaultValue = 0;
    public static final int flags = 0;
    public static final int mode = 0;
    public static final int state = 0;
    public static final int value = 0;

    /**
     * The engine (main) thread's controller.
     */
    public static ThreadBoundObject createDefaultThreadController() {
        return EngineLocator.main();
    }
}
