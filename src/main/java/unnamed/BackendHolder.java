package unnamed;

import androidx.compose.runtime.CompositionContext;

/**
 * What a reference group remembers (Compose's CompositionContextHolder): the composition context
 * of the content composed under it.
 */
public interface BackendHolder extends ObserverCallbacks {
    CompositionContext getBackend();
}
