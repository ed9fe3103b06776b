package unnamed;

/**
 * Forwards every received event to an {@link EventSink}.
 */
public final class ObjectEventForwarder
        implements ObjectEventCallback, ObjectEventReceiver, ObjectListener {
    public final EventSink target;

    public ObjectEventForwarder(EventSink target) {
        this.target = target;
    }

    /**
     * The received object is ignored; every event becomes one argument-free call on the target.
     */
    @Override
    public void onEvent(Object controllerHolder) {
        target.flushPending();
    }
}
