package unnamed;

import java.util.ArrayList;

/**
 * A tween of one float property of a target (a display object's alpha or x, see
 * ViewPropertyAccessor2) from its value at start() to the target value over the duration, shaped
 * by the easing. It steps on a frame timer of the calling thread and tells its listeners when it
 * starts, ends and is cancelled (a cancel is followed by an end, as Android's animators do).
 */
public class Tween extends ListenerRegistry implements NoArgAction, Disposable {
    public final Object target;
    public final ObjectProperty property;
    public EasingBase easing;
    public long duration = 300L;
    public float from;
    public float to;
    public long startTime;
    public boolean running;
    public final RsTimer timer = new RsTimer(16L, 0);

    public Tween(Object target, ObjectProperty property) {
        this.target = target;
        this.property = property;
        this.timer.tickSignal.add(this);
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setTarget(float value) {
        this.to = value;
    }

    public final void setTargetX(float x) {
        setTarget(x);
    }

    public final boolean isRunning() {
        return this.running;
    }

    /** Starts again from the property's current value. */
    public final void start() {
        this.from = ((Number) this.property.get(this.target)).floatValue();
        this.startTime = System.currentTimeMillis();
        this.running = true;
        notifyListeners(0);
        this.timer.start();
        invoke();
    }

    public final void cancel() {
        if (!this.running) {
            return;
        }
        this.running = false;
        this.timer.stop();
        notifyListeners(2);
        notifyListeners(1);
    }

    public final void dispose() {
        cancel();
        this.timer.tickSignal.remove(this);
        clearListeners();
    }

    /** One step: sets the eased value for the time since start; at the end stops and tells the listeners. */
    @Override
    public final Object invoke() {
        if (!this.running) {
            return UnitValue.INSTANCE;
        }
        float fraction = this.duration <= 0L ? 1.0F : Math.min(1.0F, (float) (System.currentTimeMillis() - this.startTime) / (float) this.duration);
        float eased = this.easing != null ? this.easing.interpolate(fraction) : fraction;
        this.property.set(this.target, this.from + (this.to - this.from) * eased);
        if (fraction >= 1.0F) {
            this.running = false;
            this.timer.stop();
            notifyListeners(1);
        }
        return UnitValue.INSTANCE;
    }

    /** Kind 0 start, 1 end, 2 cancel; a copy of the list is walked, so listeners may remove themselves. */
    public final void notifyListeners(int kind) {
        ArrayList list = this.listeners;
        if (list == null) {
            return;
        }
        Object[] copy = list.toArray();
        for (Object item : copy) {
            AnimationListener listener = (AnimationListener) item;
            if (kind == 0) {
                listener.onAnimationStart(this);
            } else if (kind == 1) {
                listener.onAnimationEnd(this);
            } else {
                listener.onAnimationCancel(this);
            }
        }
    }
}
