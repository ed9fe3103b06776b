package unnamed;

/**
 * A key frame holding a float value (the animator's; FloatKeyframe is a state record).
 */
public final class FloatKeyframe2 extends Keyframe {
    public float value;

    @Override
    public Object getValue() {
        return Float.valueOf(this.value);
    }

    @Override
    public void setValue(Object value) {
        if (value != null) {
            this.value = ((Number) value).floatValue();
            this.hasValue = true;
        }
    }
}
