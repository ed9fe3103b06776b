package unnamed;

/**
 * Holds one shared instance and the simple name of WindowRectProvider.
 */
public final class NameHolder {
    public static final NameHolder instance = new NameHolder();
    public static final String simpleName = WindowRectProvider.class.getSimpleName();
    /**
     * The key of the animation duration scale in a coroutine context.
     */
    public static final ContextKey KEY = ListUtils.KEY;
}
