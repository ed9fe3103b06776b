package unnamed;

public interface UpdateTarget {
    void update(boolean force);

    /**
     * Called when an event the target listens to arrives (EventDispatcher, type 0).
     */
    void onUpdate();
}
