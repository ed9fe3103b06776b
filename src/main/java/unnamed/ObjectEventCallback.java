package unnamed;

/**
 * Callback told about one event object (ObjectEventForwarder relays each to its sink).
 */
public interface ObjectEventCallback {
    void onEvent(Object event);
}
