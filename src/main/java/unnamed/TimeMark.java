/*
 * Immutable pair of a long time and an int index; MAX holds Long.MAX_VALUE with index 0.
 */
package unnamed;

public final class TimeMark {
   public static final TimeMark MAX = new TimeMark(Long.MAX_VALUE, 0);
   public final int index;
   public final long time;

   public TimeMark(long time, int index) {
      this.time = time;
      this.index = index;
   }
}
