/*
 * Spring animation spec whose stiffness sets the frequency as its square root, so stiffness 400
 * gives 20. Damping is always twice that frequency, which makes the spring critically damped.
 * interpolate and interpolateAtTime turn nanoseconds into milliseconds, aim the spring at the
 * target and read a packed long from one step: interpolate takes the low 32 bits and
 * interpolateAtTime the high 32 bits. convertToLong estimates the settle time in threshold-scaled
 * units with Newton's method and returns it in nanoseconds.
 */
package unnamed;

public final class SpringSpec implements CurveInterpolator {
    public final float threshold;
    public final SpringState spring;

    public SpringSpec(float stiffness, float threshold) {
        this.threshold = threshold;
        SpringState springState = new SpringState();
        springState.amplitude = 1.0f;
        double initialFrequency = Math.sqrt(50.0);
        springState.frequency = initialFrequency;
        if (((float) (initialFrequency * initialFrequency)) <= 0.0f) {
            PreconditionUtils.failIllegalArgument("Spring stiffness constant must be positive.");
        }
        // Whatever the preceding check saw, the frequency that is kept comes from the stiffness
        // argument.
        springState.frequency = Math.sqrt(stiffness);
        this.spring = springState;
    }

    @Override
    public final float interpolate(long timeNanos, float initialValue, float target, float initialVelocity) {
        timeNanos = timeNanos / 1000000;
        SpringState springState = this.spring;
        springState.amplitude = target;
        return Float.intBitsToFloat((int) (springState.step(timeNanos, initialValue, initialVelocity) & 0xffffffffL));
    }

    @Override
    public final long convertToLong(float startPosition, float endPosition, float velocity) {
        double frequency = this.spring.frequency;
        float threshold = this.threshold;
        double stiffness = (float) (frequency * frequency);
        // Positions and velocity are measured in thresholds, so the spring counts as settled when
        // its scaled offset falls within 1.
        double relativeVelocity = velocity / threshold;
        double relativeDisplacement = (startPosition - endPosition) / threshold;
        double damping = Math.sqrt(stiffness) * 2.0d;
        // With damping 2·sqrt(k) the discriminant is 0 apart from float rounding, so root is 0 and
        // rate is -sqrt(k). For k = 400, damping is 40, the discriminant is 1600 - 1600 = 0 and
        // rate is -20.
        double discriminant = damping * damping - stiffness * 4.0d;
        double root = discriminant < 0.0d ? 0.0d : Math.sqrt(discriminant);
        if (discriminant < 0.0d) {
            Math.sqrt(Math.abs(discriminant));
        }
        double rate = (-damping + root) * 0.5d;
        long millis;
        // With no offset and no velocity the spring is already at rest, so the time is 0.
        if (relativeDisplacement == 0.0d && relativeVelocity == 0.0d) {
            millis = 0L;
        } else {
            // The sign is flipped when the displacement is negative so the rest of the work uses a
            // positive amplitude x0. The motion is (x0 + A·t)·e^(rate·t) with A = v - rate·x0.
            double signedVelocity = relativeDisplacement < 0.0d ? -relativeVelocity : relativeVelocity;
            double absAmplitudeX0 = Math.abs(relativeDisplacement);
            double decay = rate * absAmplitudeX0;
            double A = signedVelocity - decay;
            // This is the time for the exponential alone to fall to 1. For x0 = 100 and rate -20
            // it is ln(0.01)/-20, about 0.23 s.
            double initialTime = Math.log(Math.abs(1.0d / absAmplitudeX0)) / rate;
            double logEstimate;
            double logStart = logEstimate = Math.log(Math.abs(1.0d / A));
            // Six fixed-point passes estimate when |A·t|·e^(rate·t) reaches 1, and the later of
            // the two estimates is used when both are usable.
            for (int i = 0; i < 6; i++) {
                logEstimate = logStart - Math.log(Math.abs(logEstimate / rate));
            }
            double initialTime2 = logEstimate / rate;
            if ((Double.doubleToRawLongBits(initialTime) & Long.MAX_VALUE) < 9218868437227405312L) {
                if ((Double.doubleToRawLongBits(initialTime2) & Long.MAX_VALUE) < 9218868437227405312L) {
                    initialTime = Math.max(initialTime, initialTime2);
                }
            } else {
                initialTime = initialTime2;
            }
            // This is where the motion has its extremum, from setting the derivative e^(rate·t)·(A
            // + rate·(x0 + A·t)) to zero. valueAtEstimate is the offset there, which shows whether
            // the overshoot passes -1.
            double estimatedT = -(decay + A) / (rate * A);
            double exponent = rate * estimatedT;
            double scaledAmplitude = Math.exp(exponent) * absAmplitudeX0;
            double valueAtEstimate = Math.exp(exponent) * (A * estimatedT) + scaledAmplitude;
            boolean naN = Double.isNaN(estimatedT);
            double targetOffset = -1.0d;
            if (!naN && !(estimatedT <= 0.0d)) {
                if (estimatedT > 0.0d && -valueAtEstimate < 1.0d) {
                    if (A < 0.0d && absAmplitudeX0 > 0.0d) {
                        initialTime = 0.0d;
                    }
                } else {
                    // When the overshoot goes beyond -1, Newton looks for the crossing of -1
                    // (targetOffset +1) instead of +1, starting after the extremum.
                    initialTime = -(2.0d / rate) - absAmplitudeX0 / A;
                    targetOffset = 1.0d;
                }
            }
            double delta = Double.MAX_VALUE;
            int iterations = 0;
            // Newton steps on x(t) + targetOffset = 0 stop once a step is at most 0.001 s, or
            // after 100 steps.
            while (delta > 0.001d && iterations < 100) {
                iterations++;
                double product = rate * initialTime;
                double next = initialTime - (Math.exp(product) * (A * initialTime + absAmplitudeX0) + targetOffset) / (Math.exp(product) * ((product + 1.0d) * A + decay));
                delta = Math.abs(initialTime - next);
                initialTime = next;
            }
            millis = (long) (initialTime * 1000.0d);
        }
        // Seconds are cut down to whole milliseconds before converting to nanoseconds, so the
        // result is always a multiple of 1,000,000.
        return millis * 1000000L;
    }

    @Override
    public final VectorAnimationSpec create(LazyImpl callback) {
        return new MultiPanelController(this);
    }

    @Override
    public final float interpolateAtTime(long timeNanos, float initialValue, float target, float initialVelocity) {
        timeNanos /= 1000000;
        SpringState springState = this.spring;
        springState.amplitude = target;
        return Float.intBitsToFloat((int) (springState.step(timeNanos, initialValue, initialVelocity) >> 32));
    }

    @Override
    public final float computeSpeed(float startValue, float endValue, float duration) {
        // The speed is always reported as 0, whatever the inputs.
        return 0.0f;
    }
}
