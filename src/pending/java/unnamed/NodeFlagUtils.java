/*
 * Keeps bit flags for a tree of ItemKey nodes and runs the invalidation each bit stands for.
 * calculateFlags derives a node's kind bits from the interfaces it implements, caching them per
 * class. calculateAggregateFlags ORs them over a LayoutNode subtree. invalidateSubtree walks a
 * subtree and calls applyNodeFlags with just the requested bits each node carries. Mode 0 acts
 * only on locked nodes, mode 1 raises focus counts, and mode 2 lowers them, skips some dirty marks
 * and also remeasures and resumes.
 */
package unnamed;

public abstract class NodeFlagUtils {
    /**
     * Maps node classes to the flags calculateFlags computed for them, shared across all nodes.
     */
    public static final FlagCache flagCache;

    static {
        FlagCache defaultValue = DefaultInstances.DEFAULT;
        flagCache = new FlagCache();
    }

    /**
     * A LayoutNode gets the requested bits found in its aggregateFlags, and its children get only
     * the remaining bits. Example: flags -1 with aggregate 0x3 applies 0x3 to the node and passes
     * ~0x3 on. Any other node gets its kindSet masked by flags.
     */
    public static final void invalidateSubtree(ItemKey node, int flags, int mode) {
        if (node instanceof LayoutNode) {
            LayoutNode item = (LayoutNode) node;
            int aggregate = item.aggregateFlags;
            applyNodeFlags(node, aggregate & flags, mode);
            int next = flags & ~aggregate;
            for (ItemKey child = item.firstChild; child != null; child = child.child) {
                invalidateSubtree(child, next, mode);
            }
        } else {
            applyNodeFlags(node, node.kindSet & flags, mode);
        }

    }

    public static final void applyNodeFlags(ItemKey node, int mask, int type) {
        // In mode 0 an unlocked node is skipped entirely.
        if (type == 0 && !node.isLocked()) return;
        if (((mask & 2) != 0) && (node instanceof MeasureHost)) {
            MeasurePolicies.invalidateLayout(((MeasureHost) (node)));
            // Only mode 2 also remeasures the node's delegate after its layout is invalidated.
            if (type == 2) LayoutUtils.requireDelegate(node, 2).remeasure();
        }
        // Bits 128 and 4194304 mark layout state in modes 0 and 1 only.
        if (((mask & 128) != 0) && (type != 2))
            LayoutUtils.getLayoutState(node).markDirty();
        if (((mask & 4194304) != 0) && (type != 2))
            LayoutUtils.getLayoutState(node).setNeedsRelayout(false);
        if (((mask & 256) != 0) && (node instanceof CurrentWeatherSettingsListener)) {
            // Mode 1 adds one to the focus count and mode 2 takes one away; mode 0 leaves it as it
            // is.
            if (type == 1) {
                LayoutNodeState layoutState1 = LayoutUtils.getLayoutState(node);
                layoutState1.setFocusCount(layoutState1.focusCount + 1);
            } else if (type == 2) {
                LayoutNodeState layoutState2 = LayoutUtils.getLayoutState(node);
                layoutState2.setFocusCount(layoutState2.focusCount - 1);
            }
            if (type != 2) {
                LayoutNodeState layoutState3 = LayoutUtils.getLayoutState(node);
                // The node is queued only with a nonzero count while active, attached and not
                // already queued. Only a positive count joins the queue, but clearFocus runs for
                // any nonzero count.
                if ((layoutState3.focusCount != 0) && !layoutState3.isDeactivated() && !layoutState3.isDetached() && !layoutState3.queued) {
                    AndroidOwner owner = (AndroidOwner) LayoutNodeKt.requireOwner(layoutState3);
                    FocusHolder focusHolder = owner.focusHolder;
                    MultiRoleAdapter queue = (MultiRoleAdapter) focusHolder.queue;
                    if (layoutState3.focusCount > 0) {
                        ((NodeQueue) queue.first).add(layoutState3);
                        layoutState3.queued = true;
                    }
                    owner.clearFocus(null);
                }
            }
        }
        if (((mask & 4) != 0) && (node instanceof Listenable))
            AndroidUtils.startWhenFlagged(((Listenable) node));
        if (((mask & 8) != 0) && (node instanceof PlayerControl))
            LayoutUtils.getLayoutState(node).dirty = true;
        // Marks the placement scope dirty, and the lookahead delegate too when there is one.
        if (((mask & 64) != 0) && (node instanceof ValueTransformer)) {
            LayoutPassState layoutPassState = LayoutUtils.getLayoutState(((ValueTransformer) (node))).layoutPassState;
            PlacementScope layoutCoordinatesForPlacement = layoutPassState.placementScope;
            layoutCoordinatesForPlacement.dirty = true;
            LookaheadDelegate lookaheadDelegate = layoutPassState.lookaheadDelegate;
            if (lookaheadDelegate != null)
                lookaheadDelegate.dirty = true;
        }
        if (((mask & 2048) != 0) && (node instanceof FocusNode)) {
            ExtendedModifier focusProperties = ((FocusNode) node).focusProperties;
            Check.fail("applyFocusProperties called on wrong node");
            CommonUtils.releaseIfNotNull(focusProperties);
            throw null;
        }
        if (((mask & 4096) != 0) && (node instanceof FocusNode)) {
            FocusNode item = (FocusNode) node;
            LayoutNodeKey ownerOf = LayoutUtils.getOwnerOf(item);
            FocusOwner focusOwner = ((AndroidOwner) ownerOf).getFocusOwner();
            NodeInvalidator invalidator = (NodeInvalidator) ((FocusOwnerImpl) focusOwner).invalidator;
            // The node is added to invalidNodes and an invalidation is scheduled.
            invalidator.invalidNodes.add(item);
            invalidator.scheduleInvalidate();
        }
        // Only mode 2 resumes the node.
        if (((mask & 2097152) != 0) && (node instanceof ScreenDelegate))
            if (type == 2)
                ((ScreenDelegate) node).onResume();
    }

    /**
     * Sends every bit (-1) in mode 0, so only locked nodes in the subtree react.
     */
    public static final void invalidateUpdated(ItemKey node) {
        if (!node.attached) {
            Check.fail("autoInvalidateUpdatedNode called on unattached node");
        }
        invalidateSubtree(node, -1, 0);
    }

    /**
     * Starts from 1, or 3 for a ModifierStateHolder, then adds 4 and 8 by type. Example: a
     * ModifierStateHolder that is also a PairKey2 gives 3 | 8 = 11. A SuspendableAction also gets
     * 0x80000.
     */
    public static final int calculateKindFlags(ExtendedModifier modifier) {
        int flags;
        if (modifier instanceof ModifierStateHolder) flags = 3;
        else flags = 1;
        if (modifier instanceof ModifierElementWrapper) flags |= 4;
        if (modifier instanceof PairKey2) flags |= 8;
        if (modifier instanceof SuspendableAction) return 0x80000 | flags;
        return flags;
    }

    /**
     * A nonzero kindSet is returned as it is. Otherwise the result is built from the node's
     * interfaces and cached under its class. Bit 1 is always set, so a built value is never zero.
     * Example: a MeasureHost that is also a FocusNode gives 3 | 0x800 | 0x1000 = 0x1803.
     */
    public static final int calculateFlags(ItemKey node) {
        int flags = node.kindSet;
        if (flags != 0) return flags;
        else {
            // Flags are computed once per node class and cached
            Class<? extends ItemKey> cls = node.getClass();
            FlagCache flagCache1 = flagCache;
            int index = flagCache1.indexOfClass(cls);
            if (index >= 0) return flagCache1.flags[index];
            else {
                int flags1;
                if (node instanceof MeasureHost) flags1 = 3;
                else flags1 = 1;
                if (node instanceof Listenable) flags1 |= 4;
                if (node instanceof PlayerControl) flags1 |= 8;
                if (node instanceof TrackPlayer) flags1 |= 0x10;
                if (node instanceof TrainUtilsProvider) flags1 |= 0x20;
                if (node instanceof ValueTransformer) flags1 |= 0x40;
                // TimedPlayable gets both 128 and 4194304, the two bits isAggregateFlagSet tests.
                if (node instanceof TimedPlayable) flags1 |= 0x400080;
                else if (node instanceof TimedPlayable) flags1 |= 0x80;
                if (node instanceof CurrentWeatherSettingsListener) flags1 |= 0x100;
                if (node instanceof StateValue) flags1 |= 0x400;
                if (node instanceof FocusNode) flags1 |= 0x800;
                if (node instanceof FocusNode) flags1 |= 0x1000;
                if (node instanceof KeyEventHandler) flags1 |= 0x2000;
                if (node instanceof PointerInputNode) flags1 |= 0x4000;
                if (node instanceof ObservableNode) flags1 |= 0x8000;
                if (node instanceof ValueProvider) flags1 |= 0x40000;
                if (node instanceof SuspendableAction) flags1 |= 0x80000;
                if (node instanceof ScreenDelegate) flags1 |= 0x200000;
                if (node instanceof LazyListBeyondBoundsNode) flags1 |= 0x800000;
                // Later nodes of the same class are answered from the cache without the instanceof
                // checks; the node's kindSet is not written here.
                flagCache1.putClass(cls, flags1);
                return flags1;
            }
        }
    }

    /**
     * A LayoutNode's own aggregateFlags are ORed with each child's result, recursing through
     * nested LayoutNodes; any other node returns calculateFlags.
     */
    public static final int calculateAggregateFlags(ItemKey item) {
        if (item instanceof LayoutNode) {
            int flags = ((LayoutNode) item).aggregateFlags;
            for (ItemKey child = ((LayoutNode) item).firstChild; child != null; child = child.child) {
                flags |= calculateAggregateFlags(child);
            }
            return flags;
        }
        return calculateFlags(item);
    }

    /**
     * True when either 128 or 4194304 is set: 0x400000 gives true, 0x40 gives false.
     */
    public static final boolean isAggregateFlagSet(int flags) {
        return (flags & 128) != 0 | (flags & 4194304) != 0;
    }

}
