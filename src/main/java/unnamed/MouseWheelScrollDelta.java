/*
 * Immutable scroll step made of a packed offset, an event time in milliseconds and an
 * apply-immediately flag. Offsets are packed and read through PackedOffset. merge combines
 * consecutive steps.
 */
package unnamed;

public final class MouseWheelScrollDelta {

    public final long value;

    public final long timeMillis;

    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long offset, long eventTime, boolean shouldApplyImmediately) {
        this.value = offset;
        this.timeMillis = eventTime;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    public final MouseWheelScrollDelta merge(MouseWheelScrollDelta next) {
        // Offsets are summed and the later time is kept, so times 100 and 250 give 250. The flag
        // is always this delta's own; the flag of next is dropped.
        return new MouseWheelScrollDelta(PackedOffset.plus(this.value, next.value), Math.max(this.timeMillis, next.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MouseWheelScrollDelta) {
                MouseWheelScrollDelta mouseWheelScrollDelta = (MouseWheelScrollDelta) obj;
                // Offsets are compared with PackedOffset.valueEquals, not raw long equality; hashCode
                // hashes the raw packed value.
                return PackedOffset.valueEquals(this.value, mouseWheelScrollDelta.value) && this.timeMillis == mouseWheelScrollDelta.timeMillis && this.shouldApplyImmediately == mouseWheelScrollDelta.shouldApplyImmediately;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The time term equals Long.hashCode(timeMillis), and 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false.
        return (((Long.hashCode(this.value) * 31) + (int) (this.timeMillis ^ (this.timeMillis >>> 32))) * 31) + (this.shouldApplyImmediately ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + ((Object) PackedOffset.asString(this.value)) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ")";
    }
}
