package unnamed;

/**
 * A pair of values, min and max, whose meaning depends on kind: 22 is a temperature range over a
 * day (min and max are the TimedValue of the lowest and highest temperature); 12 is a watched
 * value (min is the value, max its change listener).
 */
public final class ValueRange {
    public final int kind;
    public Object min;
    public Object max;

    public ValueRange(int kind, Object min, Object max) {
        this.kind = kind;
        this.min = min;
        this.max = max;
    }

    /**
     * Kind 12: sets the watched value (the property delegate's setter); the listener in max then
     * hears the old and the new value.
     */
    public final void setValue(Property2 property, Object value) {
        Object old = this.min;
        this.min = value;
        ((kotlin.jvm.functions.Function2) this.max).invoke(old, value);
    }

    /**
     * Takes a temperature at a time into the range: it becomes the min or the max when it is
     * lower or higher than theirs.
     */
    public final void add(long time, float value) {
        TimedValue entry = new TimedValue(time, value);
        if (this.min == null || value < ((TimedValue) this.min).number) {
            this.min = entry;
        }
        if (this.max == null || value > ((TimedValue) this.max).number) {
            this.max = entry;
        }
    }

    /**
     * Moves the times of min and max from GMT to the local time of a time zone, in hours.
     */
    public final void setOffset(float timeZone) {
        TimedValue min = (TimedValue) this.min;
        TimedValue max = (TimedValue) this.max;
        if (min != null) {
            min.time = Clock2.applyTimeOffset(min.time, timeZone);
        }
        if (max != null && max != min) {
            max.time = Clock2.applyTimeOffset(max.time, timeZone);
        }
    }
}
