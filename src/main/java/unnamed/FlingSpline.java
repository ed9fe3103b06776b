package unnamed;

/**
 * The fling deceleration curve (as Android's Scroller computes it): values[i] is the distance
 * covered, as a fraction of the whole, at time i / 100 of the fling.
 */
public final class FlingSpline {
    public static final float[] values = new float[101];

    static {
        float startTension = 0.5f;
        float endTension = 1.0f;
        float p1 = startTension * 0.35f;
        float p2 = 1.0f - endTension * (1.0f - 0.35f);
        float xMin = 0.0f;
        for (int i = 0; i < 100; i++) {
            float alpha = i / 100.0f;
            float xMax = 1.0f;
            float x;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                float tx = coef * ((1.0f - x) * p1 + x * p2) + x * x * x;
                if (Math.abs(tx - alpha) < 1.0E-5f) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            values[i] = coef * ((1.0f - x) * startTension + x) + x * x * x;
        }
        values[100] = 1.0f;
    }

    /**
     * The distance covered (as a fraction of the whole) and the velocity coefficient at the given
     * fraction of the fling's time, by linear interpolation between the samples.
     */
    public static FlingResult at(float time) {
        int index = (int) (100 * time);
        float distanceCoefficient = 1.0f;
        float velocityCoefficient = 0.0f;
        if (index < 100) {
            float tInf = index / 100.0f;
            float tSup = (index + 1) / 100.0f;
            float dInf = values[index];
            float dSup = values[index + 1];
            velocityCoefficient = (dSup - dInf) / (tSup - tInf);
            distanceCoefficient = dInf + (time - tInf) * velocityCoefficient;
        }
        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }
}
