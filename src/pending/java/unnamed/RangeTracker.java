package unnamed;

public final class RangeTracker {
    public StateLevel min;
    public StateSink sink;

    // Dispatches with the lower of the current and target level, then keeps the target level
    public final void applyWithBound(StateEvent owner, StateChange change) {
        StateLevel bound = change.targetLevel();
        StateLevel current = this.min;
        // min must be set before the first call.
        if (current == null) {
            throw null;
        }
        // While the sink runs, min holds the lower level; for example, if bound is below current,
        // bound is used.
        this.min = bound.compareTo(current) < 0 ? bound : current;
        this.sink.onChange(owner, change);
        this.min = bound;
    }
}
