package unnamed;

/**
 * The state a ComputedValueBinding drives: the key it last moved to (stamp), the value it shows
 * (result), whether the last move was a snap (first), a seek position or sentinel (progress,
 * -1 idle), whether it still waits for its first value, and the value function's last answer.
 * This plain form moves at once: a move or a snap shows its target, and its clock has no length.
 */
public class ComputedState {
    public final MutableState first = new MutableState(Boolean.TRUE, ArrayUtil.structuralEqualityPolicy);
    public final MutableState stamp = new MutableState(null, ArrayUtil.structuralEqualityPolicy);
    public final MutableState result = new MutableState(null, ArrayUtil.structuralEqualityPolicy);
    public final MutableState componentValue = new MutableState(null, ArrayUtil.structuralEqualityPolicy);
    public final FloatValue progress = new FloatValue(-1.0f);
    public boolean awaitingValue = true;

    /** Shows target at once for key, with value as the last answer. */
    public void snap(Object target, Object key, ComputedValue value) {
        this.stamp.setValue(key);
        this.componentValue.setValue(value);
        this.result.setValue(target);
        this.awaitingValue = false;
    }

    /** Starts a move from initial towards the stamped key; this plain form arrives at once. */
    public void start(Object initial, boolean restart) {
        this.result.setValue(this.stamp.getValue());
    }

    /** The move's timeline: no length, the stamped key at any time. */
    public ComputedClock clock() {
        final Object target = this.stamp.getValue();
        return new ComputedClock() {
            @Override
            public long durationMillis() {
                return 0L;
            }

            @Override
            public Object timeAt(long millis) {
                return target;
            }
        };
    }
}
