package unnamed;

/**
 * Plain mutable holder; no invariants are enforced between its fields.
 */
public final class ValuePair2 extends SunMoonState {
   public SkyPosition start;
   public SkyPosition end;
   public double length;
   public boolean closed;
   public double weight;
   // The sun of this state, under the name the sky tint reads it by.
   public final Sun sunPosition = this.sun;
}
