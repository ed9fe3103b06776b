package unnamed;

/**
 * This class models a spring-mass-damper system.
 */
public final class SpringAnimation {

    /** Damping ratio for the spring force. */
    public double dampingRatio = 0.5;

    /** The natural frequency of the spring, in rad/s. */
    public double naturalFrequency = Math.sqrt(1500.0);

    /** Whether the roots and damped frequency have been derived from the current constants. */
    public boolean initialized = false;

    /** The position the spring comes to rest at. */
    public double finalPosition;

    public double coefficient1;
    public double coefficient2;
    public double root1;
    public double root2;
    public double dampedFrequency;
    /** Distance from the rest value under which the spring counts as settled. */
    public double restDistance;
    /** Speed under which the spring counts as settled (62.5 times restDistance). */
    public double restVelocity;
    public final FlingModel outputVector = new FlingModel(0);

    public SpringAnimation() {
        // Double.MAX_VALUE marks the final position as unset; computeState throws until it is set.
        finalPosition = Double.MAX_VALUE;
    }

    public SpringAnimation(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /**
     * Sets the stiffness for the spring force.
     *
     * @param stiffness the spring constant
     */
    public final void setStiffness(float stiffness) {
        // Zero or negative stiffness throws. Mass is taken as 1, so stiffness 1500 gives about
        // 38.73 rad/s, the default.
        if (!(stiffness <= 0.0f)) {
            naturalFrequency = Math.sqrt(stiffness);
            // Forces the roots to be derived again on the next computeState.
            initialized = false;
            return;
        }
        ThrowHelpers.throwIllegalArgument("Spring stiffness constant must be positive.");
    }

    /**
     * Computes the state of the spring at the specified time.
     *
     * @param value current position value
     * @param velocity current velocity value
     * @param durationMs duration in millisecond
     * @return the updated value and velocity of the spring system
     */
    /**
     * Sets the settle thresholds from the smallest distance worth showing: the distance itself,
     * and 62.5 times it as the speed (dynamicanimation's SpringForce.setValueThreshold).
     */
    public final void setValueThreshold(double threshold) {
        this.restDistance = Math.abs(threshold);
        this.restVelocity = this.restDistance * 62.5;
    }

    public final FlingModel computeState(double value, double velocity, long durationMs) {
        if (!initialized) {
            if (finalPosition == Double.MAX_VALUE) {
                ThrowHelpers.throwIllegalState("Error: Final position of the spring must be set before the animation starts");
                return null;
            }
            // Roots and damped frequency are cached. Writing dampingRatio directly does not clear
            // initialized.
            if (dampingRatio > 1.0) {
                // Overdamped
                root1 = Math.sqrt(dampingRatio * dampingRatio - 1.0) * naturalFrequency + -dampingRatio * naturalFrequency;
                root2 = -dampingRatio * naturalFrequency - Math.sqrt(dampingRatio * dampingRatio - 1.0) * naturalFrequency;
            } else if (dampingRatio >= 0.0 && dampingRatio < 1.0) {
                // Underdamped
                dampedFrequency = Math.sqrt(1.0 - dampingRatio * dampingRatio) * naturalFrequency;
            }

            initialized = true;
        }

        // 16 ms becomes 0.016 s.
        double time = durationMs / 1000.0; // seconds
        // The motion is solved relative to the rest position, which is added back when storing the
        // result.
        double deltaValue = value - finalPosition;

        double displacement;
        double currentVelocity;
        if (dampingRatio > 1.0) {
            // Overdamped
            double coeffB = (root2 * deltaValue - velocity) / (root2 - root1);
            double coeffA = deltaValue - coeffB;
            displacement = Math.pow(Math.E, root1 * time) * coeffB + Math.pow(Math.E, root2 * time) * coeffA;
            currentVelocity = Math.pow(Math.E, root1 * time) * (coeffB * root1)
                    + Math.pow(Math.E, root2 * time) * (coeffA * root2);
        } else if (dampingRatio == 1.0) {
            // Critically damped
            double coefficient = naturalFrequency * deltaValue + velocity;
            double sum = coefficient * time + deltaValue;
            displacement = Math.pow(Math.E, -naturalFrequency * time) * sum;
            currentVelocity = Math.pow(Math.E, -naturalFrequency * time) * coefficient
                    + displacement * -naturalFrequency;
        } else {
            // Underdamped
            double sineCoefficient = (dampingRatio * naturalFrequency * deltaValue + velocity) * (1.0 / dampedFrequency);
            double decay = Math.pow(Math.E, -dampingRatio * naturalFrequency * time);
            double cosine = Math.cos(dampedFrequency * time);
            double sine = Math.sin(dampedFrequency * time);
            displacement = (sine * sineCoefficient + cosine * deltaValue) * decay;
            currentVelocity = (cosine * (sineCoefficient * dampedFrequency) + sine * (-dampedFrequency * deltaValue)) * decay
                    + -naturalFrequency * displacement * dampingRatio;
        }

        // The same FlingModel is returned on every call: scale holds the position and friction the
        // velocity. Copy it before calling again.
        outputVector.scale = (float) (displacement + finalPosition);
        outputVector.friction = (float) currentVelocity;

        return outputVector;
    }
}
