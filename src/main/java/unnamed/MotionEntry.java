package unnamed;

/**
 * Mutable per-motion state: on/off flag, progress, curve and target.
 */
public final class MotionEntry {
    public boolean enabled;
    public float progress;
    public Actor curve;
    public Seating target;
    /** The scene item (bench, station) whose seat this is; set with target when the seat is made. */
    public Seating item;
}
