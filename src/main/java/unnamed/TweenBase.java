package unnamed;

/**
 * A value driven by a progress: setValue stores the progress and lets the subclass apply it.
 */
public abstract class TweenBase {
    public float value;

    public TweenBase(float value) {
        this.value = value;
    }

    public abstract void interpolate(float progress);

    public final void setValue(float value) {
        this.value = value;
        interpolate(value);
    }
}
