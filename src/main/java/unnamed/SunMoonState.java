package unnamed;

/**
 * The sun and moon at one moment for one place (what SunPositionCalculator computes; its result,
 * a ValuePair2, is this state): the sun's elevation and position, and the moon's bright limb angle.
 */
public class SunMoonState {
    public final Sun sun = new Sun();
    /** The time (GMT ms) the state is computed for. */
    public long time;
    // The angle of the moon's bright limb, in degrees.
    public double angle;

    public static final class Sun {
        // Degrees above the horizon (negative below it).
        public double elevation;
        public final SunPosition position = new SunPosition();
    }
}
