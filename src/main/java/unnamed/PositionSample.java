/*
 * Mutable holder for one sampled point, its timestamp and its x and y coordinates.
 */
package unnamed;

public final class PositionSample {

    public Vector2 point;

    public long timestamp;

    public float x;

    public float y;
}
