package unnamed;

/**
 * What a back-stack controller is attached to (its host): the event source whose state changes the
 * controller observes.
 */
public class BackStackHost {
    public final Object source;

    public BackStackHost(Object source) {
        this.source = source;
    }
}
