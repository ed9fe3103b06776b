/*
 * Estimates a one-dimensional velocity from timestamped values kept in a 20-slot ring buffer.
 * addDataPoint overwrites the next slot, reusing sample objects. calculateVelocity walks backwards
 * from the newest sample and collects up to 20 points while each stays within 100 ms of the newest
 * and within 40 ms of a reference sample; it then fits them with the chosen strategy. Lsq2 fits a
 * polynomial and takes its linear coefficient, while Impulse accumulates energy-like terms between
 * consecutive samples. The result is scaled by 1000, clamped to ±maximumVelocity, and zero or NaN
 * becomes 0.
 */
package unnamed;

public final class VelocityTracker1D {
    public final boolean differential;
    public final ImpulseType strategy;
    public final int degree;
    public final VelocitySample[] samples;
    public final float[] positions;
    public final float[] timeDeltas;
    public final float[] coefficients;
    /**
     * The index of the newest sample. It starts at 0, so the first point lands in slot 1.
     */
    public int sampleIndex;

    /**
     * This builds a differential Impulse tracker; the int argument is ignored.
     */
    public VelocityTracker1D(int unused) {
        this(true, ImpulseType.Impulse);
    }

    public VelocityTracker1D() {
        this(false, ImpulseType.Lsq2);
    }

    public final void addDataPoint(long timestamp, float value) {
        VelocitySample[] samples = this.samples;
        // The index wraps at 20: index 19 advances to 0.
        int index = (this.sampleIndex + 1) % samples.length;
        this.sampleIndex = index;
        VelocitySample sample = samples[index];
        if (sample == null) {
            VelocitySample sample2 = new VelocitySample();
            sample2.timestamp = timestamp;
            sample2.value = value;
            samples[index] = sample2;
        } else {
            sample.timestamp = timestamp;
            sample.value = value;
        }
    }

    /**
     * Differential axes support only Impulse. degree is the minimum number of samples needed: 3
     * for Lsq2 and 2 for Impulse.
     */
    public VelocityTracker1D(boolean differential, ImpulseType strategy) {
        this.differential = differential;
        this.strategy = strategy;
        if (differential && strategy.equals(ImpulseType.Lsq2)) {
            ThrowHelpers.throwIllegalState("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        switch (strategy) {
            case Lsq2:
                this.degree = 3;
                break;
            case Impulse:
                this.degree = 2;
                break;
            default:
                ThrowHelpers.throwNoWhenBranch();
                throw null;
        }

        this.samples = new VelocitySample[20];
        this.positions = new float[20];
        this.timeDeltas = new float[20];
        this.coefficients = new float[3];
    }


    public final float calculateVelocity(float maximumVelocity) {
        // The negated test also rejects NaN as well as zero and negative values.
        if (!(maximumVelocity > 0.0f)) {
            Check.preconditionFailed("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        float velocity = 0.0f;
        int index = this.sampleIndex;
        VelocitySample[] samples = this.samples;
        VelocitySample newestSample = samples[index];
        if (newestSample != null) {
            VelocitySample oldestSample = newestSample;
            int count = 0;
            while (true) {
                VelocitySample sample;
                // An empty slot ends the walk, so a tracker with few points added uses a shorter
                // history.
                if ((sample = samples[index]) == null) {
                    break;
                }
                float dt = newestSample.timestamp - sample.timestamp;
                float dtNewest = Math.abs(sample.timestamp - oldestSample.timestamp);
                // The reference for the 40 ms gap is the previous sample, except for Impulse on a
                // non-differential axis, where it stays the newest sample.
                oldestSample = this.strategy != ImpulseType.Lsq2 && !this.differential ? newestSample : sample;
                if (dt > 100.0f || dtNewest > 40.0f) {
                    break;
                }
                this.positions[count] = sample.value;
                // Time deltas are stored as non-positive offsets from the newest sample, e.g.
                // samples at 100, 92 and 84 ms give 0, -8 and -16.
                this.timeDeltas[count] = -dt;
                // This steps back through the ring, wrapping 0 to 19; the count cap stops the walk
                // before the newest sample is revisited.
                index = (index == 0 ? samples.length : index) - 1;
                if (++count >= 20) {
                    break;
                }
            }
            if (count >= degree) {
                float x;

                switch (strategy) {
                    case Lsq2:
                        try {
                            float[] px = this.timeDeltas;
                            float[] py = this.positions;
                            float[] outBuffer = this.coefficients;
                            ResultUtils.fitPolynomial(px, py, count, outBuffer);
                            x = this.coefficients[1];
                        } catch (IllegalArgumentException e) {
                            x = 0.0f;
                        }
                        break;
                    case Impulse:
                        // Pairs are walked from oldest to newest. A non-differential axis uses the
                        // change in value over time. A differential axis treats each value as a
                        // delta and uses its negation over the interval, which is negative, so a
                        // positive delta gives a positive speed. Pairs with equal times are
                        // skipped, and the first pair's contribution is halved.
                        int m = count - 1;
                        float w = this.timeDeltas[m];
                        float vel = 0.0f;
                        while (m > 0) {
                            int m2 = m - 1;
                            float w2 = this.timeDeltas[m2];
                            if (w != w2) {
                                float v2;
                                if (differential) {
                                    v2 = -this.positions[m2] / (w - w2);
                                } else {
                                    v2 = (this.positions[m] - this.positions[m2]) / (w - w2);
                                }
                                vel += (v2 - (Math.signum(vel) * (float) Math.sqrt(2 * Math.abs(vel)))) * Math.abs(v2);
                                if (m == count - 1) {
                                    vel *= 0.5f;
                                }
                            }
                            m--;
                            w = w2;
                        }
                        // This turns the accumulated energy back into a speed as
                        // sign(E)·sqrt(2|E|); for example, E = 0.5 gives 1 unit per ms, which
                        // becomes 1000 after scaling.
                        x = Math.signum(vel) * (float) Math.sqrt(2 * Math.abs(vel));
                        break;
                    default:
                        ThrowHelpers.throwNoWhenBranch();
                        return 0.0f;
                }
                velocity = 1000.0f * x;
            }
        }
        if (velocity == 0.0f || Float.isNaN(velocity)) {
            return 0.0f;
        } else if (velocity > 0.0f) {
            return velocity > maximumVelocity ? maximumVelocity : velocity;
        } else {
            float f = -maximumVelocity;
            return velocity < f ? f : velocity;
        }
    }
}
