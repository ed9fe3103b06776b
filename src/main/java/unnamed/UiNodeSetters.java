package unnamed;

/**
 * The node constructor and setters of a composed layout node (Compose's ComposeUiNode.Companion),
 * under the names their callers use.
 */
public final class UiNodeSetters {
    public static final NodeConstructor CONSTRUCTOR = NodeSetters.constructor;
    public static final ArenaStyle SET_MODIFIER = ArenaStyle.NORMAL;
    public static final ArenaStyle SET_LOCALS = ArenaStyle.ACTIVE;
    public static final ArenaStyle SET_LOCAL_MAP = ArenaStyle.ACTIVE;
    public static final ArenaStyle SET_MEASURE_POLICY = ArenaStyle.IDLE;
    public static final ArenaStyle SET_KEY_HASH = ArenaStyle.DISABLED;

    private UiNodeSetters() {
    }
}
