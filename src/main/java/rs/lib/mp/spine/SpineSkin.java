package rs.lib.mp.spine;

/** A skin of a native spine skeleton: its native pointer and its name. */
public class SpineSkin {
   public final long cptr;
   public final String name;

   public SpineSkin(long cptr, String name) {
      this.cptr = cptr;
      this.name = name;
   }

   public final long getCptr() {
      return this.cptr;
   }

   public final String getName() {
      return this.name;
   }
}
