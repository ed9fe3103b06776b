package unnamed;

/**
 * The spring simulation of the float spring spec (Compose's SpringSimulation): amplitude is the
 * final position (the rest point), frequency the natural frequency sqrt(stiffness), starting at
 * sqrt(50) (StiffnessVeryLow) until SpringSpec sets it. The tree's springs carry no damping ratio
 * (SpringSpec's settle-time estimate uses damping 2 * sqrt(k)), so the spring is critically damped
 * (ratio 1), Compose's default.
 */
public final class SpringState {
    public float amplitude = 1.0f;
    public double frequency = Math.sqrt(50.0);

    /**
     * The value and velocity timeMillis after a moment at lastDisplacement moving at lastVelocity
     * (Compose's SpringSimulation.updateValues, critically damped branch). Both floats come back
     * packed in one long as SpringSpec reads them: the value's bits in the low 32 bits, the
     * velocity's in the high 32 bits.
     */
    public final long step(long timeMillis, float lastDisplacement, float lastVelocity) {
        double adjustedDisplacement = lastDisplacement - this.amplitude;
        double deltaT = timeMillis / 1000.0d;
        double naturalFreq = this.frequency;
        double coeffA = adjustedDisplacement;
        double coeffB = lastVelocity + naturalFreq * adjustedDisplacement;
        double decay = Math.exp(-naturalFreq * deltaT);
        double displacement = (coeffA + coeffB * deltaT) * decay;
        double currentVelocity = (coeffA + coeffB * deltaT) * decay * (-naturalFreq) + coeffB * decay;
        float newValue = (float) (displacement + this.amplitude);
        float newVelocity = (float) currentVelocity;
        return ((long) Float.floatToRawIntBits(newVelocity) << 32) | (Float.floatToRawIntBits(newValue) & 0xffffffffL);
    }
}
