/*
 * Easing curve over a fixed span: mode is the duration and offset the delay, both in milliseconds
 * and stored as nanoseconds. interpolateAtTime gives the eased value between p0 and p1,
 * interpolate its rate of change per second, and convertToLong the total time, offset plus
 * duration.
 */
package unnamed;

public final class TimedEasing implements CurveInterpolator {
    public final long durationNs;
    public final FloatMapper3 easing;
    public final int mode;
    public final long offsetNs;

    public TimedEasing(int mode, int offset, FloatMapper3 easing) {
        this.mode = mode;
        this.easing = easing;
        this.durationNs = ((long) mode) * 1000000;
        this.offsetNs = ((long) offset) * 1000000;
    }

    @Override
    public final float interpolate(long timeNs , float p0, float p1, float dt) {
        long normalizedTimeNs = timeNs - this.offsetNs;
        if (normalizedTimeNs < 0) {
            normalizedTimeNs = 0;
        }
        long clampedTimeNs = normalizedTimeNs > this.durationNs ? this.durationNs : normalizedTimeNs;
        if (clampedTimeNs == 0) {
            return dt;
        }
        // The rate is the value at the clamped time minus the value one millisecond earlier, times
        // 1000; at time zero the given dt is returned unchanged.
        float prevValue = interpolateAtTime(clampedTimeNs - 1000000, p0, p1, dt);
        return (interpolateAtTime(clampedTimeNs, p0, p1, dt) - prevValue) * 1000.0f;
    }

    @Override
    public final long convertToLong(float p0, float p1, float dt) {
        return this.offsetNs + this.durationNs;
    }

    @Override
    public final VectorAnimationSpec create(LazyImpl source) {
        return new MultiPanelController(this);
    }

    @Override
    public final float computeSpeed(float p0, float p1, float dt) {
        return interpolate(convertToLong(p0, p1, dt), p0, p1, dt);
    }

    @Override
    public final float interpolateAtTime(long timeNs , float p0, float p1, float dt) {
        long normalizedTimeNs = timeNs - this.offsetNs;
        if (normalizedTimeNs < 0) {
            normalizedTimeNs = 0;
        }
        long l = this.durationNs;
        long clampedTimeNs = normalizedTimeNs > l ? l : normalizedTimeNs;
        // Mode 0 means zero duration, so progress is 1 and no division by zero occurs; otherwise
        // mode 300 and offset 100 at 250,000,000 ns give 150,000,000 of 300,000,000 ns, progress
        // 0.5.
        float progress = this.mode == 0 ? 1.0f : ((float) clampedTimeNs) / ((float) l);
        float eased = easing.apply(progress);
        return p1 * eased + (1.0f - eased) * p0;
    }
}
