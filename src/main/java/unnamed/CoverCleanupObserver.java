/*
 * Observer callbacks that clear the owning ForwardingNode's tracked sets when it is forgotten or
 * abandoned; being remembered does nothing.
 */
package unnamed;

public final class CoverCleanupObserver implements ObserverCallbacks {
    public final ForwardingNode owner;

    public CoverCleanupObserver(ForwardingNode forwardingNode) {
        this.owner = forwardingNode;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        this.owner.clearTrackedSets();
    }

    @Override
    public final void onAbandoned() {
        this.owner.clearTrackedSets();
    }
}
