package unnamed;

import java.util.Arrays;

public final class ShortListBuffer extends Counter {
   public short[] data;

   public int size;

   @Override
   public final Object getValue() {
      // Returns only the first size entries, so spare capacity never leaks out.
      return Arrays.copyOf(data, size);
   }

   // Grows the buffer to at least the requested capacity, doubling when that is larger.
   @Override
   public final void setIndex(int minCapacity) {
      short[] current = data;
      if (current.length < minCapacity) {
         // Example: length 8 asked for 10 grows to 16; asked for 20 grows to exactly 20.
         int grown = current.length * 2;
         if (minCapacity >= grown) {
            grown = minCapacity;
         }

         data = Arrays.copyOf(current, grown);
      }

   }

   @Override
   public final int getIndex() {
      return size;
   }
}
