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

    /** Listeners told of each value change. */
    public final ArrayList updateListeners = new ArrayList();

    /** Listeners told when the animation ends. */
    public final ArrayList endListeners = new ArrayList();

    public SpringAnimator(FloatHolder holder) {
        this.holder = holder;
    }
}
