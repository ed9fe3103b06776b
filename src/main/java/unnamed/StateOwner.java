package unnamed;

/**
 * A modifier node that observes the state it reads (Compose ObserverModifierNode).
 */
public interface StateOwner {
    /**
     * Called when a value that the node read inside ViewBridge.observeReads has changed (Compose's
     * ObserverModifierNode.onObservedReadsChanged; FunctionDispatcher.READ calls it while the node
     * is attached).
     */
    void requestUpdate();
}
