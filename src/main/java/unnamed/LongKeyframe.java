/*
 * Keeps a key frame's value as a primitive long, boxed when read and set from any Number.
 */
package unnamed;

/**
 * A key frame holding a long value.
 */
public final class LongKeyframe extends Keyframe {
    public long value;

    @Override
    public Object getValue() {
        return Long.valueOf(this.value);
    }

    @Override
    public void setValue(Object value) {
        // A null value is ignored, so both the old value and hasValue stay as they were.
        if (value != null) {
            this.value = ((Number) value).longValue();
            this.hasValue = true;
        }
    }
}
