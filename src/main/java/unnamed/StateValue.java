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
}
