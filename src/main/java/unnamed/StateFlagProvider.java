package unnamed;

public final class StateFlagProvider implements Cancellable2 {
    public final StateOwner owner;

    public StateFlagProvider(StateOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isCancelled() {
        // Assumes the owner is an ItemKey; any other type throws ClassCastException.
        // (Compose's ObserverNodeOwnerScope: the observation stays valid while the node is attached.)
        return ((ItemKey) owner).isAttached();
    }
}
