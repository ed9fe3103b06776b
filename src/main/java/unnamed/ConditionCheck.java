/*
 * Defers a beyond-bounds query: isAvailable passes the holder's current value, cast to Interval,
 * and the stored index to the node's hasMoreBeyondBounds.
 */
package unnamed;

public final class ConditionCheck implements AvailabilityCheck {
    public final LazyListBeyondBoundsNode owner;
    public final ValueHolder3 target;
    public final int value;

    public ConditionCheck(LazyListBeyondBoundsNode owner, ValueHolder3 target, int index) {
        this.owner = owner;
        this.target = target; this.value = index;
    }

    @Override
    public final boolean isAvailable() {
        // The holder is read on each call, so a value replaced after construction is seen.
        return this.owner.hasMoreBeyondBounds((Interval) this.target.value, this.value);
    }
}
