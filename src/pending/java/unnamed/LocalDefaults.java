package unnamed;

/**
 * Default factories of composition locals.
 */
public abstract class LocalDefaults {
    public static final NoArgAction TEXT_STYLES = new ThemeLocalDefaults(1);
}
