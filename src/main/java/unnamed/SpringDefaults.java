package unnamed;

/**
 * Builds one ShapeAppearance from the value 1 and the default CompositionLocalFactory when the
 * class loads, and shares it as spring.
 */
public abstract class SpringDefaults {
    public static final ShapeAppearance spring;

    static {
        CompositionLocalFactory compositionLocalFactory = CompositionLocalFactory.defaultFactory;
        spring = new ShapeAppearance(1, compositionLocalFactory);
    }
}
