package unnamed;

/**
 * Mutable holder of start and end sky positions with length, weight and closed flag.
 */
public final class ValuePair2 extends SunMoonState {
   public SkyPosition start;
   public SkyPosition end;
   public double length;
   public boolean closed;
   public double weight;
}
