/*
 * Exposes a LookaheadWrapper as layout Coordinates, with positions packed as two 32-bit halves in
 * a long. Most queries delegate to the wrapped CoordinatorNode, shifting by positionInRoot where
 * needed. positionRelativeTo does the lookahead-space math. Between two such wrappers it works in
 * integer offsets from a common ancestor, or from each tree's root when there is none. For any
 * other Coordinates it goes through the root's lookahead position and the root node's layout.
 * Parent lookups fail unless the node is attached.
 */
package unnamed;

public final class NodeCoordinatesWrapper implements Coordinates {
    public final LookaheadWrapper coordinator;


    public NodeCoordinatesWrapper(LookaheadWrapper coordinator) {
        super();
        this.coordinator = coordinator;
    }

    @Override
    public final Rect2 localBoundingBoxOf(Coordinates coordinates, boolean clipBounds) {
        return this.coordinator.wrapped.localBoundingBoxOf(coordinates, clipBounds);
    }

    /**
     * Computes the gap between lookahead and wrapped-node space, measured at the root. It takes
     * this position relative to the root's lookahead coordinates, minus the wrapped node's
     * position relative to the root's wrapped node. windowToLocal and localToWindow add this gap
     * before delegating.
     */
    public final long positionInRoot() {
        final LookaheadWrapper coordinator = this.coordinator;
        final LookaheadWrapper root = LookaheadWrapper.findRoot(coordinator);
        final long offset = this.positionRelativeTo(root.lookupNode, 0L);
        return OffsetMath.subtract(offset, coordinator.wrapped.positionRelativeTo(root.wrapped, 0L));
    }

    @Override
    public final long windowToLocal(long positionInWindow) {
        return this.coordinator.wrapped.windowToLocal(OffsetMath.add(positionInWindow, this.positionInRoot()));
    }

    @Override
    public final boolean isAttached() {
        return this.coordinator.wrapped.getNode().isAttached();
    }

    @Override
    public final long getSize() {
        final SizedLayout coordinator = this.coordinator;
        // Width goes in the high 32 bits and height in the low 32 bits. Masking the height keeps a
        // negative value from filling the high half with sign bits. For example, width 100 and
        // height 50 give (100 << 32) | 50.
        return (long)coordinator.width << 32 | (long)coordinator.height & 0xFFFFFFFFL;
    }

    @Override
    public final long localToWindow(final long position) {
        return this.coordinator.wrapped.localToWindow(OffsetMath.add(position, this.positionInRoot()));
    }

    @Override
    public final Coordinates getParentLayoutCoordinates() {
        if (!this.isAttached()) {
            StateChecks.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is reached through the outermost coordinator of the wrapped node's tree node
        // and whatever wraps it. The result is null when that has no lookahead coordinates.
        final CoordinatorNode parent = this.coordinator.wrapped.treeNode.nodes.outermost.wrappedBy;
        if (parent != null) {
            final LookaheadWrapper lookahead = parent.getLookahead();
            if (lookahead != null) {
                return lookahead.lookupNode;
            }
        }
        return null;
    }

    /**
     * The lookahead coordinates of the coordinator that wraps this one (the enclosing layout
     * modifier or layout node), found as LookaheadWrapper.getParent finds its parent; null at the
     * root.
     */
    @Override
    public final Coordinates getParentCoordinates() {
        if (!this.isAttached()) {
            StateChecks.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        if (this.coordinator.wrapped.outer != null) {
            final LookaheadWrapper lookahead = this.coordinator.wrapped.outer.getLookahead();
            if (lookahead != null) {
                return lookahead.lookupNode;
            }
        }
        return null;
    }

    @Override
    public final long localPositionOf(final Coordinates coordinates, final long position) {
        return this.positionRelativeTo(coordinates, position);
    }

    @Override
    public final long positionRelativeTo(final Coordinates coordinates, final long position) {
        final LookaheadWrapper coordinator = this.coordinator;
        if (coordinates instanceof NodeCoordinatesWrapper) {
            final LookaheadWrapper source = ((NodeCoordinatesWrapper)coordinates).coordinator;
            final CoordinatorNode sourceNode = source.wrapped;
            sourceNode.onCoordinatesUsed();
            final LookaheadWrapper common = coordinator.wrapped.findCommonAncestor(sourceNode).getLookahead();
            if (common != null) {
                // Both offsets are integers within the common ancestor. The rounded position is
                // added to the source's offset and this wrapper's offset is subtracted. For
                // example, source (10,20), position (1,3) and this (4,5) give (7,18).
                final long relative = PackedIntPair.subtractPacked(PackedIntPair.addPacked(source.positionIn(common, false), OffsetRounding.round(position)), coordinator.positionIn(common, false));
                // Each int half is widened to float and its bits are packed back, turning the
                // integer offset into a float-pair offset.
                return (long) Float.floatToRawIntBits((int) (relative >> 32)) << 32
                        | Float.floatToRawIntBits((int) (relative & 0xffffffffL)) & 0xffffffffL;
            }
            // With no common lookahead ancestor, each side is placed in its own root's space,
            // including that root's position. The difference is converted to floats, and the root
            // nodes' wrappers finish the conversion.
            final LookaheadWrapper sourceRoot = LookaheadWrapper.findRoot(source);
            final long sourceInRoot = PackedIntPair.addPacked(PackedIntPair.addPacked(source.positionIn(sourceRoot, false), sourceRoot.position), OffsetRounding.round(position));
            final LookaheadWrapper root = LookaheadWrapper.findRoot(coordinator);
            final long relative = PackedIntPair.subtractPacked(sourceInRoot, PackedIntPair.addPacked(coordinator.positionIn(root, false), root.position));
            final long high = Float.floatToRawIntBits((int) (relative >> 32));
            final long offset = Float.floatToRawIntBits((int) (relative & 0xffffffffL)) & 0xffffffffL | high << 32;
            final CoordinatorNode rootParent = root.wrapped.wrappedBy;
            final CoordinatorNode sourceRootParent = sourceRoot.wrapped.wrappedBy;
            return rootParent.positionRelativeTo(sourceRootParent, offset);
        }
        else {
            // For other Coordinates, the position is mapped into the root's lookahead space and
            // the root's lookahead position is subtracted. Then the position of the root's layout
            // node, or of its wrapper if any, relative to the target is added.
            final LookaheadWrapper root = LookaheadWrapper.findRoot(coordinator);
            final CoordinatorNode wrapped = root.wrapped;
            final long positionInLookahead = this.positionRelativeTo(root.lookupNode, position);
            final long rootPosition = root.position;
            final long high = Float.floatToRawIntBits((int) (rootPosition >> 32));
            final long offset = OffsetMath.subtract(positionInLookahead, 0xffffffffL & Float.floatToRawIntBits((int) (rootPosition & 0xffffffffL)) | high << 32);
            if (!wrapped.getNode().isAttached()) {
                StateChecks.fail("LayoutCoordinate operations are only valid when isAttached is true");
            }
            wrapped.onCoordinatesUsed();
            final CoordinatorNode parent = wrapped.wrappedBy;
            final CoordinatorNode layoutNode = (parent != null) ? parent : wrapped;
            return OffsetMath.add(offset, layoutNode.positionRelativeTo(coordinates, 0L));
        }
    }
}
