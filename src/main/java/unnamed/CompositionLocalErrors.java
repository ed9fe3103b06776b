package unnamed;

/**
 * The failure of a composition local that has no default and no provider.
 */
public abstract class CompositionLocalErrors {
    public static final void noLocalProvidedFor(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
