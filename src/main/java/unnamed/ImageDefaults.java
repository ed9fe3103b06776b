package unnamed;

/**
 * Defaults of the tree's image composable (WeatherUtils.wrapWithContext).
 */
public abstract class ImageDefaults {
    /** The painter state is shown as it is. */
    public static final ScopeInitializer defaultTransform = state -> state;
}
