package unnamed;

/**
 * A listener that belongs to a recompose scope's owner (Compose's RecomposeScopeImpl, as the
 * crossfade state keeps it, ActionLambda case 13): scope is that owner, null once it is gone.
 */
public abstract class ScopedListener implements EventListener2 {
    public TaskScope scope;
}
