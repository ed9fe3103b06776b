/*
 * Turns a two-argument block into a measure step for a subcompose host. Each measure call copies
 * the layout direction, density and font scale from the given renderer into the host's scope. It
 * then resets a slot index on the host, runs the block with the boxed constraints, and wraps the
 * block's result together with the index the block reached. Two passes use separate scopes and
 * indexes: a lookahead pass and a main pass.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyWrapper extends BaseWrapper {
    public final BinaryFunction block;
    public final SubcomposeHost owner;

    public MeasurePolicyWrapper(SubcomposeHost subcomposeHost, BinaryFunction binaryFunction) {
        this.owner = subcomposeHost;
        this.block = binaryFunction;
    }

    /** The same, for a subcomposition state kept as a LayoutNode (SubcomposeLayoutHolder.state). */
    public MeasurePolicyWrapper(LayoutNode subcomposeHost, BinaryFunction binaryFunction) {
        this((SubcomposeHost) subcomposeHost, binaryFunction);
    }

    @Override // unnamed.BaseWrapper
    public final MeasuredTarget measure(LayoutRenderer uiTextUtils, List list, long j10) {
        SubcomposeHost subcomposeHost = this.owner;
        MeasureScopeState scopeState = subcomposeHost.scope;
        scopeState.layoutDirection = uiTextUtils.getLayoutDirection();
        scopeState.density = uiTextUtils.getScale();
        scopeState.fontScale = uiTextUtils.getUnitSize();
        // The lookahead pass runs only while the renderer is not layout-ready and the host's root
        // has a lookahead root. It uses lookaheadScope and lookaheadIndex and tags the result 0;
        // otherwise the main scope and currentIndex are used with tag 1.
        if (!uiTextUtils.isLayoutReady() && subcomposeHost.root.lookaheadRoot != null) {
            // The index is reset before the block runs, so the count stored in the result covers
            // only the slots used in this pass.
            subcomposeHost.lookaheadIndex = 0;
            MeasuredTarget measuredTarget = (MeasuredTarget) this.block.invoke(subcomposeHost.lookaheadScope, PackedConstraints.box(j10));
            return new MeasureResultWrapper(measuredTarget, this.owner, subcomposeHost.lookaheadIndex, measuredTarget, 0);
        }
        // Same reset as the lookahead path, for the main-pass index.
        subcomposeHost.currentIndex = 0;
        MeasuredTarget measuredTarget2 = (MeasuredTarget) this.block.invoke(scopeState, PackedConstraints.box(j10));
        return new MeasureResultWrapper(measuredTarget2, this.owner, subcomposeHost.currentIndex, measuredTarget2, 1);
    }

}
