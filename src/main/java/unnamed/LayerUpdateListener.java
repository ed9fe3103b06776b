package unnamed;

/**
 * A listener of ActionDispatcher5 kind 21, called with the running update (LayerContext2). The
 * first commit named it Listener2, which is core's merged lambda class (DayTile, PlaneLayer).
 */
public interface LayerUpdateListener {
    void onUpdate(LayerContext2 context);
}
