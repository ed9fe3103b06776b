/*
 * Tracks one layout node's pending measure, layout and placement work, and keeps per-subtree
 * counters so ancestors can tell whether any descendant still needs work. The pending setters keep
 * layoutChildCount and placeChildCount in step with the flags. A count crossing zero is pushed to
 * the parent's state, so the change travels up only as far as it alters whether a subtree has
 * work. During layout, markPendingDuringLayout records new requests. performLookaheadMeasure and
 * checkAndUpdatePlacement drive the lookahead delegate and ask the parent to lay out or measure
 * again when placement results change.
 */
package unnamed;

public final class LayoutPassState {
    public LookaheadPass lookaheadDelegate;
    public final LayoutHostNode layoutNode;
    /**
     * One for this node when its measure or layout flag is set, plus one for each child whose own
     * count is nonzero.
     */
    public int layoutChildCount;
    /**
     * Same scheme as layoutChildCount, for the placePending and lookaheadPlaceActive flags.
     */
    public int placeChildCount;
    public boolean layoutPassActive;
    public boolean measurePassActive;
    public boolean placePending;
    public boolean lookaheadLayoutPending;
    public boolean lookaheadMeasurePending;
    public boolean layoutRequested;
    public boolean lookaheadPlaceActive;
    public boolean lookaheadMeasured;
    public boolean lookaheadPlaced;
    public NodeLayoutState state;
    public int placedChildren;
    public int measuredChildren;
    /**
     * Created in the constructor with this state passed in; checkAndUpdatePlacement reads its
     * owner and cached coordinator.
     */
    public final PlacementTracker placementScope;
    /**
     * The node's measure pass (Compose's measurePassDelegate) as the inner layer reads it; measured
     * is the same pass read for its measured size.
     */
    public MeasurePass measurePass;
    public SizedItem measured;
    /**
     * The node's lookahead pass as the lookahead delegates read it, null outside a lookahead scope.
     */
    public LookaheadPassState lookaheadPass;
    /**
     * Set when a child's coordinates were read while the node laid out (Compose's
     * coordinatesAccessedDuringPlacement).
     */
    public boolean coordinatesUsed;


    public LayoutPassState(LayoutHostNode node) {
        this.layoutNode = node;
        this.state = NodeLayoutState.Idle;

        this.placementScope = new PlacementTracker(this);
    }

    /**
     * Casts the node, so a layoutNode that isn't a NodeWrapper throws ClassCastException.
     */
    public final NodeWrapper getNodeMeasurePolicy() {
        return (NodeWrapper) this.layoutNode;
    }

    /**
     * Does nothing unless the node is laying out. In that case a lookahead-pending scope marks
     * measure and any other marks layout. Lookahead layout also marks placement, either lookahead
     * placement when the delegate places in lookahead or plain placement otherwise.
     */
    public final void markPendingDuringLayout() {
        NodeLayoutState layoutState = this.layoutNode.getLayoutState();
        NodeLayoutState layoutState2 = NodeLayoutState.LayingOut;
        NodeLayoutState layoutState3 = NodeLayoutState.LookaheadLayingOut;
        
        if (layoutState == layoutState2 || layoutState == layoutState3) {
            PlacementTracker placementScope = this.placementScope;
            if (placementScope.lookaheadPending) {
                this.setMeasurePending(true);
            } else {
                this.setLayoutPending(true);
            }
        }
        if (layoutState == layoutState3) {
            LookaheadPass lookaheadDelegate = this.lookaheadDelegate;
            if (lookaheadDelegate == null || !lookaheadDelegate.placeInLookahead) {
                this.setPlacePending(true);
            } else {
                this.setLookaheadPlacePending(true);
            }
        }
    }

    /**
     * A no-op without a lookahead delegate. The state changed is the delegate's own
     * layoutPassState, which is left Idle again at the end.
     */
    public final void performLookaheadMeasure(long lookaheadSize) {
        LookaheadPass lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            LayoutPassState layoutPassState = lookaheadDelegate.layoutPassState;
            layoutPassState.state = NodeLayoutState.LookaheadMeasuring;
            LayoutHostNode node = layoutPassState.layoutNode;
            layoutPassState.lookaheadLayoutPending = false;
            lookaheadDelegate.lookaheadSize = lookaheadSize;
            HostView owner = (HostView) LayoutNodeKt.requireOwner(node);
            OwnerSnapshotObserver owlSnapshotObserver = owner.getSnapshotObserver();
            MeasureBlock measureBlock = lookaheadDelegate.measureBlock;
            LambdaDispatcher block = LambdaDispatcher.LOOKAHEAD_MEASURE;
            owlSnapshotObserver.getClass();
            // The measure block runs under the owner's snapshot observer, keyed by the node, so
            // state it reads is recorded for later remeasuring.
            owlSnapshotObserver.observer.observeReads(node, block, measureBlock);
            layoutPassState.lookaheadMeasured = true;
            layoutPassState.lookaheadPlaced = true;
            // A lookahead root asks for both placements itself; any other node only flags
            // measureNeeded on its placement scope.
            if (Logger2.isLookaheadRoot(node)) {
                PlacementTracker placementScope = layoutPassState.placementScope;
                placementScope.lookaheadPlacePending = true;
                placementScope.placePending = true;
            } else {
                layoutPassState.placementScope.measureNeeded = true;
            }
            layoutPassState.state = NodeLayoutState.Idle;
        }
    }

    /**
     * Only a change between zero and nonzero moves the parent by one. Example: a leaf going 0 to 1
     * makes a parent at 0 go to 1, which climbs on, but a parent at 2 just goes to 3 and stops
     * there.
     */
    public final void updateLayoutChildCount(int newCount) {
        int oldCount = this.layoutChildCount;
        this.layoutChildCount = newCount;
        boolean oldZero = (oldCount == 0);
        boolean newZero = (newCount == 0);
        
        if (oldZero != newZero) {
            LayoutHostNode parent = this.layoutNode.getParentNode();
            LayoutPassState parentState = null;
            if (parent != null) {
                parentState = ((UiNode) parent).layoutPassState;
            }
            
            if (parentState != null) {
                int parentChildCount = parentState.layoutChildCount;
                if (newCount == 0) {
                    parentState.updateLayoutChildCount(parentChildCount - 1);
                } else {
                    parentState.updateLayoutChildCount(parentChildCount + 1);
                }
            }
        }
    }

    public final void updatePlaceChildCount(int newCount) {
        int oldCount = this.placeChildCount;
        this.placeChildCount = newCount;
        boolean oldZero = (oldCount == 0);
        boolean newZero = (newCount == 0);
        
        if (oldZero != newZero) {
            LayoutHostNode parent = this.layoutNode.getParentNode();
            LayoutPassState parentState = null;
            if (parent != null) {
                parentState = ((UiNode) parent).layoutPassState;
            }
            
            if (parentState != null) {
                int parentPlaceCount = parentState.placeChildCount;
                if (newCount == 0) {
                    parentState.updatePlaceChildCount(parentPlaceCount - 1);
                } else {
                    parentState.updatePlaceChildCount(parentPlaceCount + 1);
                }
            }
        }
    }

    /**
     * Measure and layout together count this node once. Example: set measure (0 to 1), set layout
     * (no change), clear measure (no change), clear layout (1 to 0).
     */
    public final void setLayoutPending(boolean z) {
        if (this.layoutPassActive != z) {
            this.layoutPassActive = z;
            if (z && !this.measurePassActive) {
                this.updateLayoutChildCount(this.layoutChildCount + 1);
            } else if (!z && !this.measurePassActive) {
                this.updateLayoutChildCount(this.layoutChildCount - 1);
            }
        }
    }

    public final void setMeasurePending(boolean z) {
        if (this.measurePassActive != z) {
            this.measurePassActive = z;
            if (z && !this.layoutPassActive) {
                this.updateLayoutChildCount(this.layoutChildCount + 1);
            } else if (!z && !this.layoutPassActive) {
                this.updateLayoutChildCount(this.layoutChildCount - 1);
            }
        }
    }

    /**
     * placePending and lookaheadPlaceActive share one count for this node, in the same way as
     * measure and layout.
     */
    public final void setPlacePending(boolean z) {
        if (this.placePending != z) {
            this.placePending = z;
            if (z && !this.lookaheadPlaceActive) {
                this.updatePlaceChildCount(this.placeChildCount + 1);
            } else if (!z && !this.lookaheadPlaceActive) {
                this.updatePlaceChildCount(this.placeChildCount - 1);
            }
        }
    }

    public final void setLookaheadPlacePending(boolean z) {
        if (this.lookaheadPlaceActive != z) {
            this.lookaheadPlaceActive = z;
            if (z && !this.placePending) {
                this.updatePlaceChildCount(this.placeChildCount + 1);
            } else if (!z && !this.placePending) {
                this.updatePlaceChildCount(this.placeChildCount - 1);
            }
        }
    }

    /**
     * Runs in two parts. The first refreshes the cached inner coordinator and asks the parent to
     * lay out again. The second copies the lookahead measure result into placedCoordinator and
     * asks the parent for a relayout or a remeasure.
     */
    public final void checkAndUpdatePlacement() {
        PlacementTracker placementScope = this.placementScope;
        LayoutPassState owner = placementScope.owner;
        Object cachedInnerCoordinator = placementScope.cachedInnerCoordinator;
        
        LayoutHostNode node = this.layoutNode;
        
        // Runs only when recomputeNeeded is set and some inner coordinator, cached or current,
        // exists; the flag is cleared first so the request happens once.
        if ((cachedInnerCoordinator != null || owner.getNodeMeasurePolicy().getInnerCoordinator() != null)
            && placementScope.recomputeNeeded) {
                placementScope.recomputeNeeded = false;
                placementScope.cachedInnerCoordinator = owner.getNodeMeasurePolicy().getInnerCoordinator();
                LayoutHostNode parent = node.getParentNode();
                if (parent != null) {
                    NodeOwner.requestRelayout(parent, false, 7);
                }
        }
        
        LookaheadPass lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate == null) return;
        
        LayoutPassState layoutPassState = lookaheadDelegate.layoutPassState;
        
        Object placedCoordinator = lookaheadDelegate.placedCoordinator;
        // With nothing placed yet and no lookahead measure result, there is nothing to place, so
        // it stops here.
        if (placedCoordinator == null) {
            LookaheadWrapper nodeMeasurePolicy = layoutPassState.getNodeMeasurePolicy().getLookaheadWrapper();
            nodeMeasurePolicy.getClass();
            Object wrapped = nodeMeasurePolicy.wrapped.getMeasureResult();
            if (wrapped == null) return;
        }
        
        // needsPlacement gates the update and is cleared before placedCoordinator is replaced.
        if (!lookaheadDelegate.needsPlacement) return;
        
        lookaheadDelegate.needsPlacement = false;
        LookaheadWrapper nodeMeasurePolicy = layoutPassState.getNodeMeasurePolicy().getLookaheadWrapper();
        nodeMeasurePolicy.getClass();
        Object measureResult = nodeMeasurePolicy.wrapped.getMeasureResult();
        lookaheadDelegate.placedCoordinator = measureResult;
        
        LayoutHostNode parent;
        // A lookahead root makes the parent lay out again, while any other node makes it measure
        // again.
        if (Logger2.isLookaheadRoot(node)) {
            parent = node.getParentNode();
            if (parent != null) {
                NodeOwner.requestRelayout(parent, false, 7);
            }
        } else {
            parent = node.getParentNode();
            if (parent != null) {
                NodeOwner.requestRemeasureNode(parent, false, 7);
            }
        }
    }

    /**
     * The node's coordinates were read (Compose's onCoordinatesUsed): while the node lays out, the
     * layout notes it, so placement runs again when those coordinates move.
     */
    public final void onChanged() {
        NodeLayoutState layoutState = this.layoutNode.getLayoutState();
        if (layoutState == NodeLayoutState.LayingOut || layoutState == NodeLayoutState.LookaheadLayingOut) {
            this.coordinatesUsed = true;
        }
    }
}
