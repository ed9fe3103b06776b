package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * The node constructor and setters of a composed layout node (Compose's ComposeUiNode.Companion),
 * under the names their callers use.
 */
public final class NodeSetters {
    public static final NodeConstructor constructor = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final ArenaStyle setModifier = ArenaStyle.NORMAL;
    public static final ArenaStyle setLocalMap = ArenaStyle.ACTIVE;
    public static final ArenaStyle setMeasurePolicy = ArenaStyle.IDLE;
    public static final ArenaStyle setCompositeKeyHash = ArenaStyle.DISABLED;
    /**
     * Reports an update applied to a node that was deactivated for reuse.
     */
    public static final FunctionDispatcher onDeactivated = FunctionDispatcher.CHECK_NODE_ACTIVE;

    private NodeSetters() {
    }
}
