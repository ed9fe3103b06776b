package unnamed;

import java.util.ArrayList;

/**
 * The lookahead delegate of a layout node's inner layer (Compose's InnerNodeCoordinator
 * LookaheadDelegateImpl): it measures the node's children's lookahead delegates with the node's
 * measure policy and reads alignment lines from that result.
 */
public final class LookaheadLayer extends LookaheadWrapper {
    public LookaheadLayer(NodeLayer owner) {
        super(owner);
    }

    /**
     * The line's position in the lookahead measure result, Integer.MIN_VALUE without one; the
     * value is cached by line.
     */
    @Override
    public final int calculateAlignmentLine(ScopeHolder alignmentLine) {
        Object value = hasMeasureResult() ? getMeasureResult().getValues().get(alignmentLine) : null;
        int position = value != null ? ((Number) value).intValue() : Integer.MIN_VALUE;
        this.cache.put(alignmentLine, position);
        return position;
    }

    /**
     * Measures the children's lookahead delegates with the node's measure policy.
     */
    @Override
    public final SizedLayout getFrameAt(long constraints) {
        setPackedScale(constraints);
        UiNode node = this.wrapped.treeNode;
        ObjectArrayList2 children = node.getChildren();
        ArrayList measurables = new ArrayList(children.size);
        for (int i = 0; i < children.size; i++) {
            ChainNode outermost = ((UiNode) children.content[i]).nodes.outermost;
            LookaheadWrapper lookahead = outermost != null ? ((CoordinatorNode) outermost).getLookahead() : null;
            if (lookahead != null) {
                measurables.add(lookahead);
            }
        }
        setMeasureResult(node.measurePolicy.measure(this, measurables, constraints));
        return this;
    }
}
