package unnamed;

/**
 * The placement bookkeeping of a node's layout pass (LayoutPassState.placementScope): which
 * passes still wait (lookahead measure, lookahead placement, placement, measure), and the inner
 * coordinator last seen, which is read again when recomputeNeeded is set.
 */
public final class PlacementTracker {
    public final LayoutPassState owner;
    public boolean lookaheadPending;
    public boolean lookaheadPlacePending;
    public boolean placePending;
    public boolean measureNeeded;
    public boolean recomputeNeeded;
    public Object cachedInnerCoordinator;

    public PlacementTracker(LayoutPassState owner) {
        this.owner = owner;
    }
}
