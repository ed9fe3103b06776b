package unnamed;

/**
 * The owner of a recompose scope (Compose's RecomposeScopeOwner, a composition): detach
 * invalidates the listener's scope so that it recomposes (Compose's invalidate(scope, instance)).
 */
public interface TaskScope {
    void detach(ScopedListener listener, Object instance);
}
