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

    // A search list row's events, which LocationSearchFragment connects its handlers to: a location
    // row picked, its menu button pressed, its action (home detection) asked for, an item's
    // details and an item's options opened. LocationSearchView clears them when it is disposed.
    public final Signal insertedSignal = new Signal(false);
    public final Signal changedSignal = new Signal(false);
    public final Signal removedSignal = new Signal(false);
    public final Signal movedSignal = new Signal(false);
    public final Signal clearedSignal = new Signal(false);
}
