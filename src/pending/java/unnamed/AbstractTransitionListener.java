package unnamed;

/**
 * An empty base for ContextElement3 implementations.
 */
public abstract class AbstractTransitionListener implements ContextElement3 {

}
