package unnamed;

/**
 * The layout node kind of Compose UI (Compose's ComposeUiNode), as the tree's composables name
 * it before creating a node: its companion is the one object that stands for the node's
 * constructor and setters, which the tree keeps as ArenaStyles' statics (nodeFactory,
 * setMeasurePolicy, setLocalMap, setCompositeKeyHash, setModifier).
 */
public final class UiNodeFactory {
    public static final UiNodeFactory companion = new UiNodeFactory();

    private UiNodeFactory() {
    }
}
