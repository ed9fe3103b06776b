package unnamed;

/**
 * A signal listener without the event: EventCallback under the name that these listeners use.
 */
public interface SimpleListener extends EventCallback {
}
