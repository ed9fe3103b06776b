package unnamed;

import java.util.ArrayList;

/**
 * Tracks swipe of given DisplayObject tracking its velocity.
 */
public final class SwipeVelocityTracker {
    public boolean tracking;
    public final FootballGameScreen scale;
    public final ScalableDisplayObject target;
    public float velocityX;
    public float lastY;
    public float lastX;
    public final Vector2 velocity = new Vector2();
    public final ArrayList samples = new ArrayList();
    /** The touch radius of the tracked object; FootballGameScreen sets it and pivots the foot sprite by it. */
    public float radius;

    public SwipeVelocityTracker(FootballGameScreen scale, ScalableDisplayObject target) {
        super();
        this.scale = scale;
        this.target = target;
        this.tracking = true;
    }

    /**
     * Records a point, moves the target to it and recomputes velocity from the samples of the last
     * 150 ms.
     */
    public final void addPoint(float x, float y) {
        this.lastX = x;
        this.lastY = y;
        long currentTimeMillis = System.currentTimeMillis();
        Vector2 point = new Vector2(x, y);
        TimestampedValue sample = new TimestampedValue();
        sample.timestamp = currentTimeMillis;
        sample.value = point;
        this.samples.add(sample);
        DisplayObject displayObject = this.target;
        displayObject.setX(x);
        displayObject.setY(y);

        float velocityX, velocityY;
        float[] components = this.velocity.components;
        long now = System.currentTimeMillis();

        // Discard samples older than 150 ms
        while (this.samples.size() != 0) {
            TimestampedValue firstSample = (TimestampedValue) this.samples.get(0);
            long mSeconds = now - firstSample.timestamp;
            // Samples are kept in arrival order, so pruning stops at the first recent one.
            if (mSeconds < 150L) {
                break;
            }
            this.samples.remove(0);
        }

        if (this.samples.size() != 0) {
            float summedX = 0f;
            float summedY = 0f;
            long summedMs = 0L;
            long t1 = 0L;
            Vector2 p0 = null;

            // Iterate over samples
            for (Object obj : samples) {
                TimestampedValue ts = (TimestampedValue) obj;
                // Remember the first point for reference time t0 and position p0
                if (p0 == null) {
                    p0 = ts.value;
                    t1 = ts.timestamp;
                    continue;
                }
                // Calculate totals
                summedX += ts.value.components[0] - p0.components[0];
                summedY += ts.value.components[1] - p0.components[1];
                // The deltas telescope to last minus first. For example, x = 0, 10, 30 at 0, 10,
                // 25 ms gives 30 px over 25 ms.
                summedMs += (ts.timestamp - t1);
                // Remember previous position for speed estimation
                p0 = ts.value;
                t1 = ts.timestamp;
            }

            // Check total time elapsed
            if (summedMs < 20L) {
                components[0] = 0.0F;
                components[1] = 0.0F;
                return;
            }

            // Average velocity per millisecond
            velocityX = summedX / summedMs;
            velocityY = summedY / summedMs;
        } else {
            velocityX = 0.0F;
            velocityY = 0.0F;
        }

        // Convert to per-second units, adjusted by the screen's pixel ratio
        float k = 1000.0F / (200.0F * this.scale.getUiScale());
        components[0] = velocityX * k;
        components[1] = velocityY * k;
    }
}
