/*
 * Holds one ShapeAppearance, built once at class load from 0 and
 * CompositionLocalFactory.defaultScope.
 */
package unnamed;

public abstract class DefaultScope {
    public static final ShapeAppearance defaultScope;

    static {
        CompositionLocalFactory factory = CompositionLocalFactory.defaultScope;
        defaultScope = new ShapeAppearance(0, factory);
    }
}
