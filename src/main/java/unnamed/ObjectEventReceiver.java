package unnamed;

/**
 * Receives one event object (ObjectEventForwarder turns each into a call on its sink).
 */
public interface ObjectEventReceiver {
    void onEvent(Object event);
}
