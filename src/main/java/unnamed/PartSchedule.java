/*
 * Lays out a row of LineParts. The constructor records the longest part length and a total length
 * equal to that plus extra, never below zero. distribute places the parts at consecutive slot
 * positions.
 */
package unnamed;

import java.util.List;

public final class PartSchedule {
   public final int count;
   public final LinePart[] parts;
   public final PartSlots indexMap;
   public final List weights;
   public final int extra;
   public final int maxPartLength;
   public final int totalLength;

   public PartSchedule(int count, LinePart[] parts, PartSlots indexMap, List weights, int extra) {
      this.count = count;
      this.parts = parts;
      this.indexMap = indexMap;
      this.weights = weights;
      this.extra = extra;
      int index = 0;
      int maxLength = 0;

      for(int length = parts.length; index < length; ++index) {
         maxLength = Math.max(maxLength, parts[index].length);
      }

      this.maxPartLength = maxLength;
      int total = maxLength + this.extra;
      int result = 0;
      // Negative totals clamp to 0; for example, a longest part of 5 with extra -8 gives 0.
      if (total >= 0) {
         result = total;
      }

      this.totalLength = result;
   }

   // Places every part at the given offset; each part starts at the slot after the spans of the parts before it.
   public final LinePart[] distribute(int offset, int width, int height) {
      LinePart[] parts = this.parts;
      int index = 0;
      int slot = 0;

      for(int length = parts.length; index < length; ++index) {
         LinePart part = parts[index];
         // weights must have an entry for each part; the span is read from its packedValue.
         int span = (int)((GridItemSpan)this.weights.get(index)).packedValue;
         part.place(offset, this.indexMap.offsets[slot], width, height, this.count, slot);
         // With spans 2, 1 and 1, the parts start at slots 0, 2 and 3.
         slot += span;
      }

      return parts;
   }
}
