package unnamed;

/**
 * What a BackStackController is attached to (its host): the event source whose state changes the
 * controller observes (BackStackController.stateObserver), which TvFragment stops observing when
 * the controller is let go.
 */
public class BackStackHost {
    public final Object source;

    public BackStackHost(Object source) {
        this.source = source;
    }
}
