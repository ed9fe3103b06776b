package unnamed;

/**
 * Velocity tracker and inertia scroller of a horizontal drag. The drag's touch points are
 * recorded with their time (begin/addStart on the down, move/addMovement on each move);
 * computeVelocity gives the speed of the last moments of the drag along x in pixels per
 * millisecond, getVelocity the same in density-independent pixels (the unit that the carousel's
 * frame tick multiplies by density and frame time).
 * After a release the owner may set velocity (capped at maxVelocity) and start the ticker: each
 * tick then moves by velocity times the elapsed time, hands that step to onUpdate as a
 * WeightedTextItem (weight = pixels; the landscape's time swipe scrolls by it) and slows down by
 * friction until it stops.
 * The landscape touch controller (its inertiaScrollHelper) and the carousel (its velocityTracker,
 * whose orientation the carousel keeps in value/active) use it. Friction, the cut-off
 * speed and maxVelocity are assumed values.
 */
public final class VelocityMeter {
    /** Only the points of this last span count, so a pause before the release gives no fling. */
    public static final long WINDOW_MS = 100L;
    private static final int SIZE = 20;
    /** The speed kept per 16 ms frame of inertia. */
    private static final float FRICTION = 0.95F;
    /** Below this speed (pixels per millisecond) the inertia stops. */
    private static final float MIN_VELOCITY = 0.01F;

    private final float[] positions = new float[SIZE];
    private final long[] times = new long[SIZE];
    private int count;
    private int head;

    /** The inertia speed, pixels per millisecond along x. */
    public float velocity;
    /** The largest inertia speed a release may start with. */
    public float maxVelocity = 3.0F * DeviceQuirks.getDensity();
    /** The time of the last inertia step. */
    public long lastTime;
    /** The inertia steps: a WeightedTextItem whose weight is the step in pixels. */
    public final Signal onUpdate = new Signal(false);
    public final Signal onScroll = this.onUpdate;
    /** The receiver of the inertia steps (its onUpdate signal). */
    public Object listener = this.onUpdate;
    /** The inertia frame timer; its ticks run tick(). */
    public final RsTimer timer = new RsTimer(16L, 0);
    public final RsTimer ticker = this.timer;
    /** The carousel's orientation and whether it shows several items (OverlayAction kind 0). */
    public Object value;
    public boolean active;

    public VelocityMeter() {
        this.timer.tickSignal.add(new EventFunctionReference(1, this, VelocityMeter.class, "tick", "tick(Lrs/core/time/RsTimer;)V", 0, 9));
    }

    /** The drag starts: earlier points are forgotten. */
    public final void begin(TouchEvent event) {
        this.count = 0;
        this.head = 0;
        move(event);
    }

    public final void addStart(TouchEvent event) {
        begin(event);
    }

    public final void move(TouchEvent event) {
        add(event.positionX, System.currentTimeMillis());
    }

    public final void addMovement(TouchEvent event) {
        move(event);
    }

    public final void add(float position, long timeMs) {
        this.head = (this.head + 1) % SIZE;
        this.positions[this.head] = position;
        this.times[this.head] = timeMs;
        if (this.count < SIZE) {
            this.count++;
        }
    }

    /**
     * The speed from the oldest point of the window to the newest, pixels per millisecond; 0 with
     * fewer than two points or when the last point is older than the window.
     */
    public final float computeVelocity() {
        if (this.count < 2) {
            return 0.0F;
        }
        long newest = this.times[this.head];
        if (System.currentTimeMillis() - newest > WINDOW_MS) {
            return 0.0F;
        }
        int oldest = this.head;
        for (int i = 1; i < this.count; i++) {
            int index = (this.head - i + SIZE) % SIZE;
            if (newest - this.times[index] > WINDOW_MS) {
                break;
            }
            oldest = index;
        }
        long dt = newest - this.times[oldest];
        if (dt <= 0L) {
            return 0.0F;
        }
        return (this.positions[this.head] - this.positions[oldest]) / (float) dt;
    }

    /** computeVelocity in density-independent pixels per millisecond. */
    public final float getVelocity() {
        return computeVelocity() / DeviceQuirks.getDensity();
    }

    /** One inertia step (the ticker's tick). */
    public final void tick(RsTimer timer) {
        long now = System.currentTimeMillis();
        long dt = Math.max(0L, now - this.lastTime);
        this.lastTime = now;
        float step = this.velocity * (float) dt;
        this.velocity *= (float) Math.pow(FRICTION, dt / 16.0);
        if (Math.abs(this.velocity) < MIN_VELOCITY) {
            this.velocity = 0.0F;
            this.timer.stop();
        }
        if (step != 0.0F) {
            WeightedTextItem item = new WeightedTextItem("scroll");
            item.weight = step;
            this.onUpdate.dispatch(item);
        }
    }

    public final void clear() {
        this.count = 0;
    }
}
