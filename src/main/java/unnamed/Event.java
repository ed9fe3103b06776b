package unnamed;

/**
 * Event with an untyped data payload, which starts null.
 */
public final class Event extends EventWrapper {
    public Object data;

    public Event(String type) {
        super(type);
    }
}
