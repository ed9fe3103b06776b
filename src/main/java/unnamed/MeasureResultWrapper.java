package unnamed;

import java.util.Map;

/**
 * A subcomposing layout's measure result (Compose's createMeasureResult): the block's result, and
 * on placement the slot index the measure reached is stored (mode 0: the lookahead index, 1: the
 * main one) before the children are placed.
 */
public final class MeasureResultWrapper implements MeasuredTarget {
    public final MeasuredTarget result;
    public final SubcomposeHost owner;
    public final int indexAfterMeasure;
    public final MeasuredTarget placement;
    public final int mode;

    public MeasureResultWrapper(MeasuredTarget result, SubcomposeHost owner, int indexAfterMeasure, MeasuredTarget placement, int mode) {
        this.result = result;
        this.owner = owner;
        this.indexAfterMeasure = indexAfterMeasure;
        this.placement = placement;
        this.mode = mode;
    }

    @Override
    public Map getValues() {
        return this.result.getValues();
    }

    @Override
    public ScopeInitializer getInitializer() {
        return this.result.getInitializer();
    }

    @Override
    public int getHeight() {
        return this.result.getHeight();
    }

    @Override
    public int getWidth() {
        return this.result.getWidth();
    }

    @Override
    public void refresh() {
        if (this.mode == 0) {
            this.owner.lookaheadIndex = this.indexAfterMeasure;
        } else {
            this.owner.currentIndex = this.indexAfterMeasure;
        }
        this.placement.refresh();
    }
}
