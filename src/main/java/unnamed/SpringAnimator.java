package unnamed;

import java.util.ArrayList;

/**
 * A spring animation of one float held in a FloatHolder, as FlingSpringController builds it: the
 * spring that drives it, its current value and velocity, the bounds the value is kept in, the
 * smallest change worth reporting, and the update and end listeners. Update listeners may only be
 * added while it is not running; startValueIsSet records that the start value was given
 * explicitly rather than read from the holder.
 */
public final class SpringAnimator {
    /** The animated float. */
    public final FloatHolder holder;

    /** The spring force that moves the value. */
    public SpringAnimation spring;

    public float value;
    public boolean startValueIsSet;
    public float velocity;
    public boolean running;
    public float minValue;
    public float maxValue;
    public float minVisibleChange;

    /** Frame time of the last step; 0 until the first frame after a start. */
    public long lastFrameTime;

    /** A rest value waiting to be taken at the next step; Float.MAX_VALUE when none waits. */
    public float target = Float.MAX_VALUE;

    /** Set to end at the rest value on the next step instead of moving towards it. */
    public boolean reset;

    /** Listeners told of each value change. */
    public final ArrayList updateListeners = new ArrayList();

    /** Listeners told when the animation ends. */
    public final ArrayList endListeners = new ArrayList();

    public SpringAnimator(FloatHolder holder) {
        this.holder = holder;
    }

    /**
     * Sets the animated float and tells each update listener the value and velocity; listeners
     * removed while being told (their slot set to null) are dropped afterwards.
     */
    public final void apply(float value) {
        this.holder.value = value;
        for (int i = 0; i < this.updateListeners.size(); i++) {
            TransitionObserver listener = (TransitionObserver) this.updateListeners.get(i);
            if (listener != null) {
                listener.onAnimationUpdate(this, this.value, this.velocity);
            }
        }
        for (int i = this.updateListeners.size() - 1; i >= 0; i--) {
            if (this.updateListeners.get(i) == null) {
                this.updateListeners.remove(i);
            }
        }
    }
}
