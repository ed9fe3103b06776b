package unnamed;

/**
 * A window's controller as the TV fragment uses it (its GL view): post runs an action on the
 * window's GL thread.
 */
public interface TvWindowController extends WindowController {
    void post(Runnable action);
}
