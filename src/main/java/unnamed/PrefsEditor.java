package unnamed;

/**
 * The app preferences' writer (SessionPrefs under the name its callers use); flags is the
 * editor's mode, read by the banner controller before it writes.
 */
public abstract class PrefsEditor extends SessionPrefs {
    public static final int flags = 0;
}
