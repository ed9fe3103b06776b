package unnamed;

/**
 * Event with an untyped data payload, which starts null.
 */
public final class Event extends EventWrapper {
    public Object data;
    /** Kept by the event bus after delivery, so that later listeners of its type still get it. */
    public boolean sticky;

    public Event(String type) {
        super(type);
    }
}
