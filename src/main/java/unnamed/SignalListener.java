package unnamed;

/**
 * A listener that a signal calls with the dispatched event.
 */
public interface SignalListener extends EventHandler5 {
}
