package unnamed;

/**
 * A focus target in a modifier chain (Compose's FocusTargetNode), as the tree's copy of Compose
 * UI keeps it. The app's composables run on the served Compose UI, so this copy declares only what
 * its callers use: its focus state, the flags that guard a custom enter or exit against reentry,
 * and the hooks that read its focus properties and report a change of state.
 */
public abstract class StateValue extends ItemKey {
    public boolean isProcessingCustomEnter;
    public boolean isProcessingCustomExit;

    public abstract FocusStatus getFocusState();

    /**
     * Reads the focus properties that the nodes above this target set.
     */
    public abstract void fetchFocusProperties();

    /**
     * The focus properties as read now (Compose's fetchFocusProperties result), which the
     * invalidation keeps.
     */
    public abstract Object getCurrentValue();

    /**
     * Requests focus for this target, moving in the focus direction given (Compose's
     * requestFocus(focusDirection)); the result tells whether it took focus.
     */
    public abstract Object apply(Object focusDirection);

    /**
     * Tells the focus event nodes of this target that its state went from previous to current.
     */
    public abstract void onFocusStateChange(FocusStatus previous, FocusStatus current);

    /**
     * Re-reads the focus properties of this target while it holds focus (Active or Captured), so
     * that a change in them reaches it; a target without focus has nothing to re-read.
     */
    public void invalidateFocus() {
        if (getFocusState().isFocused()) {
            fetchFocusProperties();
        }
    }

    /**
     * Requests focus in the focus direction given by its int value (Compose's requestFocus with a
     * FocusDirection, as apply) and tells whether this target took it.
     */
    public Boolean getBoolean(int focusDirection) {
        return (Boolean) apply(focusDirection);
    }

    /**
     * Requests focus in the focus direction given, as getBoolean, under the name that the focus
     * search lambdas call (SwitchedInvoker).
     */
    public Object select(int focusDirection) {
        return getBoolean(focusDirection);
    }

    /**
     * Requests focus in the focus direction given, as getBoolean, under the name that a focusable
     * node's request-focus action calls (ReferenceDispatcher case 20, with Enter, 7).
     */
    public Boolean dispatch(int focusDirection) {
        return getBoolean(focusDirection);
    }
}
