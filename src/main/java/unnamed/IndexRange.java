/*
 * Holds a start and end index; the constructor leaves the cursor null.
 */
package unnamed;

public final class IndexRange {
   public final int startIndex;
   public final int endIndex;
   public DampedValue cursor;

   public IndexRange(int start, int end) {
      this.startIndex = start;
      this.endIndex = end;
   }
}
