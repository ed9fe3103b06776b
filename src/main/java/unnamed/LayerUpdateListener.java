package unnamed;

/**
 * A listener of ActionDispatcher5 kind 21, called with the running update (LayerContext2).
 */
public interface LayerUpdateListener {
    void onUpdate(LayerContext2 context);
}
