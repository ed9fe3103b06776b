package unnamed;

/**
 * The semantics node of Modifier.semantics (Compose's CoreSemanticsModifierNode): it merges its
 * descendants' semantics when active (mergeDescendants), never clears them, counts for bounds,
 * and applies its callback to the configuration.
 */
public final class ConditionalInvoker extends ItemKey implements PlayerControl {
    public boolean active;
    public ScopeInitializer callback;

    @Override
    public final boolean isMergingSemantics() {
        return this.active;
    }

    @Override
    public final void setCallback(EventListener3 eventListener3) {
        // Forwards the listener to the stored callback; the callback must be assigned before this
        // is called.
        this.callback.invoke(eventListener3);
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
