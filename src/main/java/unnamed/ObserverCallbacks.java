package unnamed;

/**
 * Callbacks for an object kept in a composition's remembered state (Compose's RememberObserver: the
 * served runtime calls them on what the composables remember).
 */
public interface ObserverCallbacks extends androidx.compose.runtime.RememberObserver {
    void onAbandoned();

    void onForgotten();

    void onRemembered();
}
