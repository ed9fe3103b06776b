package unnamed;

/**
 * A composition with its slot table (Compose's CompositionImpl), as a composer keeps the one it
 * composes.
 */
public abstract class StateTable implements ComposeTarget {
    /**
     * The holder of the composition's observers (Compose's observerHolder), that the contexts its
     * composer builds (ForwardingNode) share.
     */
    public TaggedDispatcher frameClock;
}
