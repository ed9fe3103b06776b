/*
 * Answers one of two questions about a LayoutDelegate, picked by kind. Kind 0 gives the delegate's
 * current value. Any other kind gives bounds tied to its target node's focus, or null when there
 * are none. The owner is read on every call, so the result follows its latest state.
 */
package unnamed;

public final class FocusValueLambda implements NoArgAction {
    public final int kind;
    public final LayoutDelegate owner;

    public FocusValueLambda(LayoutDelegate layoutDelegate, int i) {
        this.kind = i;
        this.owner = layoutDelegate;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        LayoutDelegate layoutDelegate = this.owner;
        switch (i) {
            case 0:
                return layoutDelegate.currentValue;
            default:
                // Bounds stay null when the node is detached or its focus status has ordinal 3, so
                // callers must handle null.
                StateValue stateValue = layoutDelegate.targetNode;
                Bounds bounds = null;
                if (stateValue.node.attached) {
                    FocusStatus status = stateValue.getFocusState();
                    switch (status.ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                            // A focused node measures itself. Otherwise the active focus target's
                            // bounds are taken relative to this node's coordinates, and they are
                            // null if no target is active.
                            if (!status.isFocused()) {
                                StateValue activeNode = ((FocusOwnerState) ((ComposeOwnerView) IndexChecker.requireOwner(stateValue)).getFocusOwner()).getActiveFocusTarget();
                                if (activeNode != null) {
                                    bounds = activeNode.boundsIn(IndexChecker.requireCoordinates(stateValue));
                                }
                            } else {
                                bounds = stateValue.boundsIn(null);
                            }
                            break;
                        case 3:
                            break;
                        // An ordinal outside 0..3 goes to the no-branch-matched helper.
                        default:
                            ThrowHelpers.noWhenBranchMatched();
                            break;
                    }
                }
                return bounds;
        }
    }
}
