package unnamed;

/**
 * The inline-marker words that the compiled code reads and drops (like NumberFormats.ZERO): all
 * zero and off.
 */
public final class RuntimeFlags {
    public static final int MODE = 0;
    public static final int LEVEL = 0;
    public static final int mode = 0;
    public static final int level = 0;
    public static final int flags = 0;
    public static final boolean enabled = false;
    public static final boolean debug = false;

    private RuntimeFlags() {
    }
}
