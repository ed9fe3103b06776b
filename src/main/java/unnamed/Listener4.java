/*
 * Callback with a single method that receives a ListenerEvent.
 */
package unnamed;

public interface Listener4 {
    void onEvent(ListenerEvent event);
}
