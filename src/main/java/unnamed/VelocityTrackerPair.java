package unnamed;

/**
 * The mouse wheel's velocity tracker (Compose's MouseWheelVelocityTracker, which
 * ImportLandscapeController's wheel-scroll role keeps): one differential VelocityTracker1D per axis,
 * fed with the wheel deltas.
 */
public final class VelocityTrackerPair {
    public final VelocityTracker1D xTracker;
    public final VelocityTracker1D yTracker;

    /** mask is the compiled default-argument mark; both trackers are differential (impulse). */
    public VelocityTrackerPair(int mask) {
        this.xTracker = new VelocityTracker1D(mask);
        this.yTracker = new VelocityTracker1D(mask);
    }

    public VelocityTrackerPair() {
        this.xTracker = new VelocityTracker1D();
        this.yTracker = new VelocityTracker1D();
    }
}
