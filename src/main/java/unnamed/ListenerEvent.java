package unnamed;

/**
 * An event that a Listener4 receives and fires on (ListUtils.onEvent calls fire).
 */
public interface ListenerEvent {
    void fire();
}
