package unnamed;

/**
 * The build's compile-time flags: this is a release build, so the debug flags are off; level and
 * enabled are inline-marker words that the compiled code reads and drops.
 */
public final class BuildFlags {
    public static final boolean debug = false;
    public static final boolean isDebug = false;
    public static final boolean isDebugBuild = false;
    public static final boolean enabled = false;
    public static final int level = 0;

    private BuildFlags() {
    }
}
