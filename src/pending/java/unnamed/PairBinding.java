/*
 * Links a listener to a listener registry, attaching it at construction and keeping both
 * references.
 */
package unnamed;

public final class PairBinding {
    public Listener listener;
    public final ListenerRegistry source;

    public PairBinding(ListenerRegistry listenerRegistry, Listener listener) {
        this.source = listenerRegistry;
        this.listener = listener;
        listenerRegistry.attach(listener);
    }
}
