package unnamed;

/**
 * A semantics node (Compose's SemanticsModifierNode): setCallback applies its properties to a
 * configuration (applySemantics), isClosed clears the descendants' semantics
 * (shouldClearDescendantSemantics), isMergingSemantics merges them, isEnabled counts its bounds
 * (isImportantForBounds).
 */
public interface PlayerControl extends LayoutTransform {
    void setCallback(EventListener3 eventListener3);

    /**
     * Whether the node merges the semantics of its descendants into its own (Compose's
     * shouldMergeDescendantSemantics; false unless a node says so).
     */
    default boolean isMergingSemantics() {
        return false;
    }

    boolean isEnabled();

    boolean isClosed();
}
