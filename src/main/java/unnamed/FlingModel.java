/*
 * Turns a fling velocity into a FlingInfo holding a duration and a distance, using a log-based
 * deceleration curve scaled by scale times friction.
 */
package unnamed;

public final class FlingModel {
    public float scale;
    public float friction;

    public FlingModel() {
        this.scale = 1.0F;
        this.friction = 1.0F;
    }

    public FlingModel(float scale, float friction) {
        this.scale = scale;
        this.friction = friction;
    }

    /**
     * Leaves scale and friction at 0, so the product used by both methods is 0.
     */
    public FlingModel(int ignored) {
    }

    public FlingInfo createAnimation(float velocity) {
        double splineMultiplier = computeLogTime(velocity);

        double bh = FlingPhysics.decelerationRate;

        double physicalCoeff = scale * friction;

        // With l = ln(|0.35·v| / (scale·friction)) and d = decelerationRate, distance is
        // coeff·e^(d/(d-1)·l) and duration is 1000·e^(l/(d-1)).
        float distance = (float) (physicalCoeff * Math.exp(bh / (bh - 1) * splineMultiplier));

        long duration = (long) (1000 * Math.exp(splineMultiplier / (bh - 1)));

        FlingInfo flingInfo = new FlingInfo(duration, velocity, distance);

        return flingInfo;
    }

    public double computeLogTime(float velocity) {
        float[] ydArray = FlingSpline.values;

        float ax = 0.35f;

        float rax = ax * velocity;
        float physicalCoeff = scale * friction;

        double multiplier = Math.log((double) Math.abs(rax) / physicalCoeff);

        return multiplier;
    }
}
