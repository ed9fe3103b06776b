package unnamed;

/**
 * Static fields that some callers read and drop before their work (the read that
 * loads a class before its companion is used); nothing sets them, and no caller uses the value.
 */
public final class AppFlags {
    public static int value;
    public static boolean enabled;
}
