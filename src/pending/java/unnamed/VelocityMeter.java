package unnamed;

/**
 * Velocity tracker of a carousel drag (CarouselScrollController): the drag's touch points are
 * recorded with their time, and getVelocity gives the speed of the last moments of the drag along
 * x, in density-independent pixels per millisecond (the unit that the carousel's frame tick
 * multiplies by density and by the frame time).
 */
public final class VelocityMeter {
    /** Only the points of this last span count, so a pause before the release gives no fling. */
    public static final long WINDOW_MS = 100L;
    private static final int SIZE = 20;

    private final float[] positions = new float[SIZE];
    private final long[] times = new long[SIZE];
    private int count;
    private int head;

    /** The drag starts: earlier points are forgotten. */
    public final void addStart(TouchEvent event) {
        this.count = 0;
        this.head = 0;
        addMovement(event);
    }

    public final void addMovement(TouchEvent event) {
        add(event.positionX, System.currentTimeMillis());
    }

    public final void add(float position, long timeMs) {
        this.head = (this.head + 1) % SIZE;
        this.positions[this.head] = position;
        this.times[this.head] = timeMs;
        if (this.count < SIZE) {
            this.count++;
        }
    }

    /** The speed from the oldest point of the window to the newest; 0 with fewer than two points. */
    public final float getVelocity() {
        if (this.count < 2) {
            return 0.0f;
        }
        long now = System.currentTimeMillis();
        long newest = this.times[this.head];
        if (now - newest > WINDOW_MS) {
            return 0.0f;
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
            return 0.0f;
        }
        float pixelsPerMs = (this.positions[this.head] - this.positions[oldest]) / (float) dt;
        return pixelsPerMs / DeviceQuirks.getDensity();
    }

    public final void clear() {
        this.count = 0;
    }
}
