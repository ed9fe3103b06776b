/*
 * Gets the ItemKey for an event channel; it extends ControllerFactory and declares hashCode again.
 */
package unnamed;

public interface ValueLookup extends ControllerFactory {
    ItemKey lookup(EventChannel eventChannel);

    @Override
    int hashCode();
}
