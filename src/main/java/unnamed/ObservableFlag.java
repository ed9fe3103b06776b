package unnamed;

/**
 * A host-wide signal that its listeners follow for one state of the app.
 */
public final class ObservableFlag extends Signal {
    public ObservableFlag(boolean checkThread) {
        super(checkThread);
    }
}
