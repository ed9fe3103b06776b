package unnamed;

/**
 * The tracer's event for a per-session limit that was reached: the kind of item that was limited
 * (for example "non_fatal"), the limit's name and how many items were dropped since the last such
 * event.
 */
public final class LimitEvent {
    public final String type;
    public final String name;
    public final int droppedCount;

    public LimitEvent(String type, String name, int droppedCount) {
        this.type = type;
        this.name = name;
        this.droppedCount = droppedCount;
    }
}
