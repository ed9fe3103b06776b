package unnamed;

/**
 * The app start in progress, if any: the host-start work (LazyValueSupplier case 18) runs only
 * when there is none. Nothing in the tree sets it, so that work always runs.
 */
public final class StartupState {
    private StartupState() {
    }

    public static Object current;
}
