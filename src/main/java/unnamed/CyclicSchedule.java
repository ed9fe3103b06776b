/*
 * Turns the delegate animation of a timeline into an endless, repeating spec. Each query wraps the
 * time into one period before asking the delegate. Once past the first period, the target is
 * replaced by the value the delegate reaches at the period's end. Duration is reported as
 * Long.MAX_VALUE, so the animation never finishes.
 */
package unnamed;

public final class CyclicSchedule implements VectorAnimationSpec {
    public final OffsetApplier timeline;
    public final long offset;
    public final long period;

    public CyclicSchedule(OffsetApplier timeline) {
        this.timeline = timeline;
        this.offset = 0L;
        // Worked example: a timeline offset of 100 and a depth of 400 give a period of
        // 500,000,000.
        this.period = (timeline.offset + timeline.depth) * 1_000_000L;
    }

    @Override
    public boolean isInfinite() {
        return true;
    }

    @Override
    public long getDurationNanos(Measurer currentVel, Measurer currentVal, Measurer targetVal) {
        return Long.MAX_VALUE;
    }

    @Override
    public Measurer getValueFromNanos(long t, Measurer outVel, Measurer currentVal, Measurer targetVal) {
        long wrappedT = wrapTime(t);
        Measurer adjustedTarget = resolveTail(t, outVel, targetVal, currentVal);
        return ((MultiPanelController) this.timeline.delegate).getValueFromNanos(wrappedT, outVel, currentVal, adjustedTarget);
    }

    @Override
    public Measurer getVelocityFromNanos(long t, Measurer outVel, Measurer currentVal, Measurer targetVal) {
        long wrappedT = wrapTime(t);
        Measurer adjustedTarget = resolveTail(t, outVel, targetVal, currentVal);
        return ((MultiPanelController) this.timeline.delegate).getVelocityFromNanos(wrappedT, outVel, currentVal, adjustedTarget);
    }

    @Override
    public Measurer getEndVelocity(Measurer currentVel, Measurer currentVal, Measurer targetVal) {
        // The end velocity is taken at time Long.MAX_VALUE, which wrapTime folds back into a point
        // inside one period.
        return getVelocityFromNanos(Long.MAX_VALUE, currentVel, currentVal, targetVal);
    }

    // Maps the shifted time into the current period.
    public long wrapTime(long t) {
        long shifted = t + this.offset;
        // Zero or negative times map to the period's start.
        if (shifted <= 0L) return 0L;
        // This is the remainder of shifted divided by period. With a period of 500 and t = 1200,
        // the result is 1200 - 2*500 = 200.
        return shifted - (shifted / this.period) * this.period;
    }

    // Past the first period, the value at the end of a period replaces the given one.
    public Measurer resolveTail(long t, Measurer outVel, Measurer currentVal, Measurer targetVal) {
        long localOffset = this.offset;
        long localPeriod = this.period;
        // Callers pass their target in the third argument. Within the first period that target is
        // returned unchanged. Later the delegate is evaluated at the period's end with the
        // caller's own start and target.
        if (t + localOffset <= localPeriod) return currentVal;
        return ((MultiPanelController) this.timeline.delegate).getValueFromNanos(localPeriod - localOffset, outVel, targetVal, currentVal);
    }
}
