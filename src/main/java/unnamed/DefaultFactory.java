package unnamed;

/**
 * The shared default value of CompositionLocalFactory.defaultFactory (SpringDefaults.spring).
 */
public final class DefaultFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
