package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One wind-swayed element of VectorForegroundLayer (a child clip of its containers). While it is
 * playing and enabled, a 40 ms timer swings it: the target value follows a sine of the given
 * period (in seconds) between upright and the wind length (its sign gives the side it leans to),
 * and the current value eases toward the target, keeping the inertia fraction of its old value
 * each tick. The current value, in degrees, is added to the clip's own rotation.
 */
public final class ForegroundVector {
    public final DisplayObject target;
    /** Dispatched whenever the target value changes. */
    public final Signal onChange = new Signal(false);
    public final RsTimer timer;
    public final Function1 tickListener;
    public final float baseRotation;
    public boolean playing;
    public boolean enabled;
    public float inertia;
    public float period = 1.0F;
    public float length;
    public float targetValue;
    public float currentValue;
    public long startTime;

    public ForegroundVector(DisplayObject target) {
        this.target = target;
        this.baseRotation = target.getRotation();
        this.timer = new RsTimer(40L, 0);
        this.tickListener = event -> {
            onTick();
            return Unit.INSTANCE;
        };
        this.timer.tickSignal.add(this.tickListener);
    }

    public final void setPeriod(float period) {
        this.period = period;
    }

    /** The sway amplitude in degrees; the layer gives every vector the same wind length. */
    public final void setLength(float length) {
        this.length = length;
    }

    /** Runs the timer only while playing and enabled; a restart begins a new swing cycle. */
    public final void update() {
        boolean run = this.playing && this.enabled && !this.target.isDisposed();
        if (run && !this.timer.running) {
            this.startTime = System.currentTimeMillis();
        }
        this.timer.setRunning(run);
    }

    public final void onTick() {
        float seconds = (System.currentTimeMillis() - this.startTime) / 1000.0F;
        // The element swings between upright (0) and the full lean of length.
        float value = this.length * 0.5F * (1.0F + (float) Math.sin(2.0 * Math.PI * seconds / this.period));
        if (value != this.targetValue) {
            this.targetValue = value;
            this.onChange.dispatch(null);
        }
        this.currentValue = this.currentValue * this.inertia + this.targetValue * (1.0F - this.inertia);
        syncValue();
    }

    /** Applies the current value (degrees) to the clip's rotation (radians). */
    public final void syncValue() {
        this.target.setRotation(this.baseRotation + (float) (this.currentValue * Math.PI / 180.0));
    }

    public final void dispose() {
        this.timer.tickSignal.remove(this.tickListener);
        this.timer.stop();
    }
}
