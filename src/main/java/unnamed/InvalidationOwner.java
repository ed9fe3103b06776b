package unnamed;

/**
 * The focus owner of a Compose view (Compose's FocusOwnerImpl) as its focus invalidation pass
 * (NodeInvalidator, ReferenceDispatcher case 19) reads it: the root focus target, the focus target
 * that holds focus now (null when none does), and the clearing of the view's own focus, which the
 * pass asks for when no target holds focus or the root is left inactive.
 */
public class InvalidationOwner implements FocusOwnerState {
    public final StateValue rootNode;
    /** The focus target that holds focus (Compose's activeFocusTargetNode), null when none does. */
    public StateValue activeNode;
    /** Clears the focus of the view that owns the tree (Compose's onClearFocusForOwner). */
    public final NoArgAction onClearFocus;

    public InvalidationOwner(StateValue rootNode, NoArgAction onClearFocus) {
        this.rootNode = rootNode;
        this.onClearFocus = onClearFocus;
    }

    public StateValue getActiveNode() {
        return this.activeNode;
    }

    @Override
    public StateValue getActiveFocusTarget() {
        return getActiveNode();
    }

    /** Clears the owner view's focus (Compose's invalidateOwnerFocusState). */
    public void clearFocus() {
        this.onClearFocus.invoke();
    }
}
