package unnamed;

/**
 * Global debug flags: a shared boolean state that starts as false, and a plain static switch.
 */
public abstract class DebugFlags {
    public static final Signal flags;
    public static boolean debugEnabled;

    static {
        flags = new Signal(false);
    }
}
