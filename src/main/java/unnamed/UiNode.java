package unnamed;

/**
 * A node of the layout tree (Compose's LayoutNode) as the coordinators, the rectangle manager
 * (RenderScheduler) and the inner layer (ContentNodeLayer) read it: LayoutHostNode plus its chain
 * with coordinators, its layout delegate, its measure policy and the rectangle manager's flags.
 * nodes, nodeChain and layers are the one chain (LayoutHostNode.nodes too); layoutDelegate,
 * layoutState, layout and tracker are the one layout delegate.
 */
public abstract class UiNode extends LayoutHostNode implements ComposeNode, NodeWrapper {
    public NodeLayers nodes;
    public ModifierChain nodeChain;
    public NodeLayers layers;
    public final LayoutPassState layoutDelegate;
    public final LayoutPassState layoutState;
    public final LayoutPassState layout;
    public final LayoutPassState tracker;
    /** The same layout delegate, under the name a parent's pass reads it by (LayoutPassState). */
    public final LayoutPassState layoutPassState;
    /**
     * The root of the lookahead scope the node is in (Compose's lookaheadRoot), null outside one.
     */
    public UiNode lookaheadScope;
    /**
     * The same lookahead root, under the name the subcomposition's measure policy reads.
     */
    public UiNode lookaheadRoot;
    public MeasurePolicy measurePolicy;
    /**
     * Set while the node's window rectangle must be computed through its layers rather than from
     * its parent's offset (Compose's RectManager bookkeeping).
     */
    public boolean needsFullUpdate;
    /**
     * Set when cachedOffset, the node's offset in its parent, must be summed again.
     */
    public boolean offsetDirty = true;
    public long cachedOffset;
    /**
     * Set when the node's rectangle must be updated.
     */
    public boolean boundsDirty = true;
    /**
     * Set while the rectangle manager holds an entry for the node.
     */
    public boolean inRectList;

    public UiNode() {
        NodeLayers chain = new NodeLayers();
        this.nodes = chain;
        this.nodeChain = chain;
        this.layers = chain;
        super.nodes = chain;
        LayoutPassState delegate = new LayoutPassState(this);
        this.layoutDelegate = delegate;
        this.layoutState = delegate;
        this.layout = delegate;
        this.tracker = delegate;
        this.layoutPassState = delegate;
    }

    /**
     * The parent layout node, null at the root.
     */
    public abstract UiNode getParent();

    @Override
    public abstract ObjectArrayList2 getChildren();

    /**
     * Whether the node was placed in its parent's last layout.
     */
    public abstract boolean isPlaced();

    /**
     * Draws the node through its outermost coordinator.
     */
    public abstract void draw(RenderCanvas canvas, DrawLayer graphicsLayer);

    /**
     * Gathers into hitTestResult the pointer input nodes at pointerPosition (Compose's hitTest).
     */
    public abstract void hitTestPointerInput(long pointerPosition, HitResult hitTestResult, int hitDepth, boolean isInLayer);

    /**
     * The children, as a read-only list over the same array.
     */
    public final ObjectArrayList getChildList() {
        ObjectArrayList2 children = getChildren();
        return new ObjectArrayList(children.content, children.size, false);
    }

    /**
     * The children in drawing order; the copy keeps no z-index, so that is their order.
     */
    public final ObjectArrayList getDrawOrderChildren() {
        return getChildList();
    }

    /**
     * Throws error again, unchecked exceptions and errors as they are, others wrapped.
     */
    @Override
    public final void rethrow(Throwable error) {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        throw new IllegalStateException(error);
    }

    /** The node's inner coordinator: its measure pass's inner layer (Compose's innerCoordinator). */
    @Override
    public CoordinatorNode getInnerCoordinator() {
        return this.layoutDelegate.measurePass.getInnerLayer();
    }

    /** The inner coordinator's lookahead delegate, null outside a lookahead scope. */
    @Override
    public LookaheadWrapper getLookaheadWrapper() {
        return getInnerCoordinator().getLookaheadWrapper();
    }

    /** Whether the node is the root of its lookahead scope (Compose's isLookaheadRoot). */
    @Override
    public boolean isLookaheadRoot() {
        return this.lookaheadRoot == this;
    }
}
