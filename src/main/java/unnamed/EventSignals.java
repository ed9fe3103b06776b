package unnamed;

/**
 * Separate signals for each lifecycle stage of one operation.
 */
public final class EventSignals {
    public final Signal cancelled = new Signal(false);
    public final Signal completed = new Signal(false);
    public final Signal failed = new Signal(false);
    public final Signal started = new Signal(false);
    public final Signal stopped = new Signal(false);
}
