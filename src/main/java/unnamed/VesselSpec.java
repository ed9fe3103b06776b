package unnamed;

/**
 * How a kind of vessel sails across the sea: how long to wait before the next one, its speed, the
 * distance range it sails at, the exponent of the power mean that gives its typical distance from
 * that range, its length, its rarity and its waterline.
 */
public class VesselSpec {
    public float spawnInterval;
    public float speed;
    public FloatPair distanceRange;
    public final float exponent;
    public final int length;
    public final int rarity;
    public final float waterline;

    public VesselSpec(float spawnInterval, float speed, FloatPair distanceRange, float exponent, int length, int rarity, float waterline) {
        this.spawnInterval = spawnInterval;
        this.speed = speed;
        this.distanceRange = distanceRange;
        this.exponent = exponent;
        this.length = length;
        this.rarity = rarity;
        this.waterline = waterline;
    }
}
