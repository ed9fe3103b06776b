/*
 * Holds two values and maps leg indices onto them: legs 0 and 1 both give first, leg 2 gives
 * second, and any other index goes to ErrorUtils.fail.
 */
package unnamed;

public final class LegPair {
   public final Object first;
   public final Object second;

   public LegPair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   public final Object getLeg(int legIndex) {
      switch(legIndex) {
      case 0:
         return this.first;
      case 1:
         return this.first;
      case 2:
         return this.second;
      default:
         ErrorUtils.fail(StringConcat.appendInt(legIndex, "Unexpected leg="));
         return null;
      }
   }
}
