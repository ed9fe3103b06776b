package unnamed;

/**
 * Callbacks for an object kept in a composition's remembered state.
 */
public interface ObserverCallbacks {
    void onAbandoned();

    void onForgotten();

    void onRemembered();
}
