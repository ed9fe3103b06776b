package unnamed;

/**
 * A node's lookahead pass as its layout pass drives it (Compose's LookaheadPassDelegate): the
 * lookahead constraints it was measured with, the block that measures it, whether it places in
 * the lookahead pass, and the measure result that its placement recorded.
 */
public final class LookaheadPass {
    public final LayoutPassState layoutPassState;
    public final MeasureBlock measureBlock;
    /** The constraints of the last lookahead measure (LayoutPassState.performLookaheadMeasure). */
    public long lookaheadSize;
    public boolean placeInLookahead;
    /** Set when the lookahead result must be recorded and the parent asked again. */
    public boolean needsPlacement;
    /** The lookahead measure result as placement recorded it; null until then. */
    public Object placedCoordinator;

    public LookaheadPass(LayoutPassState layoutPassState) {
        this.layoutPassState = layoutPassState;
        this.measureBlock = new MeasureBlock(this);
    }
}
