package unnamed;

/**
 * The block that measures a node in its lookahead pass (Compose's LookaheadPassDelegate
 * performMeasureBlock), run under the owner's snapshot observer: the node's lookahead delegate is
 * measured with the pass's lookahead constraints.
 */
public final class MeasureBlock implements NoArgAction {
    public final LookaheadPass pass;

    public MeasureBlock(LookaheadPass pass) {
        this.pass = pass;
    }

    @Override
    public final Object invoke() {
        LookaheadWrapper lookahead = this.pass.layoutPassState.getNodeMeasurePolicy().getLookaheadWrapper();
        if (lookahead != null) {
            lookahead.getFrameAt(this.pass.lookaheadSize);
        }
        return UnitValue.INSTANCE;
    }
}
