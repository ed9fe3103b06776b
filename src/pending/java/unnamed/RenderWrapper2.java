/*
 * Lookahead counterpart of a drawing layout wrapper. Measuring stores the constraints, runs the
 * owner's modifier policy against the inner wrapper's lookahead node, and records the result on
 * this wrapper, which is also the returned frame.
 */
package unnamed;

public final class RenderWrapper2 extends LookaheadWrapper {

    public final DrawingLayoutWrapper owner;

    public RenderWrapper2(DrawingLayoutWrapper owner) {
        super(owner);

        this.owner = owner;
    }

    @Override
    public final int measureWith(ScopeHolder line) {
        // The computed alignment is stored in the cache under the line before being returned.
        int theWord = AnalyticsHolder.computeAlignment(this, line);
        cache.put(line, theWord);
        return theWord;
    }

    @Override
    public final SizedLayout getFrameAt(long theWord) {
        setConstraints(theWord);

        PackedConstraints.box(theWord);

        DrawingLayoutWrapper wrapper = owner;
        MeasureHost policy = wrapper.modifier;

        ChildWrapper inner = wrapper.wrapped;
        // Null checks: a missing inner wrapper or lookahead node throws before the policy runs.
        inner.getClass();

        var lookahead = inner.getLookupNode();
        lookahead.getClass();

        MeasuredTarget modifiedMeasure =
            policy.measure(this, lookahead, theWord);

        setMeasureResult(modifiedMeasure);

        return this;
    }
}
