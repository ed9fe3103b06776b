/*
 * Builds one shared ShapeAppearance at class load from the size-48 factory with k = 1, after
 * null-checking the enabled-flag factory.
 */
package unnamed;

public abstract class Defaults7 {
    public static final ShapeAppearance defaultConfig;

    static {
        CompositionLocalFactory enabled = CompositionLocalFactory.enabledFlag;
        Checks.checkNotNull(enabled);
        CompositionLocalFactory defaultSize48 = CompositionLocalFactory.defaultSize48;

        int k = 1;
        defaultConfig = new ShapeAppearance(k, defaultSize48);
    }
}
