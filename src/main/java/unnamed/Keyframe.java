package unnamed;

/**
 * One key frame of an animated property (the engine's form of android.animation.Keyframe): where
 * it sits in the animation (fraction, 0..1) and its value; a key frame without a value takes the
 * property's value when the animation starts.
 */
public abstract class Keyframe {
    public float fraction;
    public boolean hasValue;

    public abstract Object getValue();

    /** Sets the value from a boxed number; the key frame then has a value. */
    public abstract void setValue(Object value);
}
