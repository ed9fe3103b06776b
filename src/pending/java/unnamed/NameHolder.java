package unnamed;

/**
 * Holds one shared instance and the simple name of WindowRectProvider.
 */
public final class NameHolder {
    public static final NameHolder instance = new NameHolder();
    public static final String simpleName = WindowRectProvider.class.getSimpleName();
}
