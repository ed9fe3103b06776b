package unnamed;

import java.util.Arrays;

/**
 * Collects longs into an array that is grown on demand; size counts the entries in use.
 */
public final class LongArrayBuilder extends Counter {
   public long[] values;
   public int size;

   @Override
   public final Object getValue() {
      // Copies only the first size entries, so the returned array holds no spare capacity.
      long[] finalValues = Arrays.copyOf(this.values, this.size);
      return new LongArrayValue(finalValues);
   }

   // grows the storage to at least the given length, doubling when that is larger
   @Override
   public final void setIndex(int index) {
      long[] values = this.values;
      // Grows only when the array is shorter than index. For example, length 4 with index 5 grows
      // to 8, and index 10 grows to 10.
      if (values.length < index) {
         int doubled = values.length * 2;
         this.values = Arrays.copyOf(values, index < doubled ? doubled : index);
      }
   }

   @Override
   public final int getIndex() {
      return this.size;
   }
}
