package unnamed;

/**
 * One-argument functions selected by index; the tree builds only index 23 (SmoothingFilter's
 * saver), the one written here: it restores a SmoothingFilter (the scroll state) from its saved
 * position, the value that SwitchFunction2 kind 3 saves.
 */
public final class IndexedFunction implements ScopeInitializer {
    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object saved) {
        return new SmoothingFilter(((Number) saved).intValue());
    }
}
