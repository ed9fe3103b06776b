package unnamed;

/**
 * A listener that a Signal calls with each event it dispatches.
 */
public interface EventListener2 extends EventHandler5 {
}
