package unnamed;

/**
 * Mutable settings record; enabled starts true and maxAccuracy 500.
 */
public final class ThresholdConfig {
    public boolean enabled = true;
    public float minDistance;
    public float maxAge;
    public boolean usesGps;
    public float maxAccuracy = 500.0F;
}
