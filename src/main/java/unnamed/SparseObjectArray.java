/*
 * Int-keyed map stored as parallel key and value arrays kept sorted by key, with size counting the
 * slots in use. put appends directly when the key is larger than the last one and otherwise
 * delegates to insertValue, which binary-searches, replaces, reuses a sentinel slot or shifts the
 * tail. Both arrays grow by the same rule: pick the first 2^n − 12 at least (size + 1) × 4 and
 * divide it by 4.
 */
package unnamed;

import java.util.Arrays;

public final class SparseObjectArray implements Cloneable {
   public int size;
   public int[] keys;
   public Object[] values;

   /**
    * The first 2^n − 12 that reaches 40 is 52 (n = 6), so both arrays start with 13 slots.
    */
   public SparseObjectArray(int capacity) {
      int allocSize = 40;

      for (int shift = 4; shift < 32; ++shift) {
         int candidate = (1 << shift) - 12;
         if (40 <= candidate) {
            allocSize = candidate;
            break;
         }
      }

      int length = allocSize / 4;
      this.keys = new int[length];
      this.values = new Object[length];
   }

   @Override
   public final SparseObjectArray clone() {
      try {
         // super.clone shares the arrays, so both are cloned to keep the copy's later writes
         // apart. Stored values themselves are still shared.
         Object cloned = super.clone();
         SparseObjectArray copy = (SparseObjectArray) cloned;
         copy.keys = this.keys.clone();
         copy.values = this.values.clone();
         return copy;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public final void put(int key, Object value) {
      int size = this.size;
      // An empty map, or a key larger than the current last key, takes the append path; any other
      // key goes through insertValue.
      if (size != 0 && key <= this.keys[size - 1]) {
         this.insertValue(key, value);
      } else {
         if (size >= this.keys.length) {
            // Example: with 13 full slots, allocSize is 56; the first 2^n − 12 at least 56 is 116,
            // giving 29 slots.
            int allocSize = (size + 1) * 4;

            for (int shift = 4; shift < 32; ++shift) {
               int candidate = (1 << shift) - 12;
               if (allocSize <= candidate) {
                  allocSize = candidate;
                  break;
               }
            }

            int length = allocSize / 4;
            this.keys = Arrays.copyOf(this.keys, length);
            this.values = Arrays.copyOf(this.values, length);
         }

         this.keys[size] = key;
         this.values[size] = value;
         this.size = size + 1;
      }
   }

   public final Object valueAt(int index) {
      if (index >= this.values.length) {
         throw new ArrayIndexOutOfBoundsException();
      } else {
         return this.values[index];
      }
   }

   @Override
   public final String toString() {
      if (this.size <= 0) {
         return "{}";
      } else {
         // Presizes the buffer at 28 characters per entry.
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');
         int count = this.size;

         for (int index = 0; index < count; ++index) {
            if (index > 0) {
               builder.append(", ");
            }

            builder.append(this.keys[index]);
            builder.append('=');
            Object value = this.valueAt(index);
            // A value that is the map itself prints as a marker instead of recursing.
            if (value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }

   public final void insertValue(int key, Object value) {
      // A negative result encodes the insertion point as its bitwise complement.
      int index = EmptyContainers.binarySearch(this.keys, this.size, key);
      if (index >= 0) {
         this.values[index] = value;
      } else {
         int insertAt = ~index;
         int size = this.size;
         // A slot at the insertion point that holds the shared sentinel object is overwritten in
         // place, with no shifting and no size change.
         if (insertAt < size && this.values[insertAt] == InputStreamSource.lock) {
            this.keys[insertAt] = key;
            this.values[insertAt] = value;
         } else {
            if (size >= this.keys.length) {
               int allocSize = (size + 1) * 4;

               for (int shift = 4; shift < 32; ++shift) {
                  int candidate = (1 << shift) - 12;
                  if (allocSize <= candidate) {
                     allocSize = candidate;
                     break;
                  }
               }

               int length = allocSize / 4;
               this.keys = Arrays.copyOf(this.keys, length);
               this.values = Arrays.copyOf(this.values, length);
            }

            int count = this.size;
            if (count - insertAt != 0) {
               // shift the tail one slot to the right to make room
               int[] keys = this.keys;
               int next = insertAt + 1;
               ArrayUtil.copyInts(next, insertAt, keys, keys, count);
               Object[] values = this.values;
               ArrayUtil.copyObjects(values, next, values, insertAt, this.size);
            }

            this.keys[insertAt] = key;
            this.values[insertAt] = value;
            ++this.size;
         }
      }
   }

   /**
    * The generic cast lets clone rethrow any throwable without declaring it, and the return type
    * lets the caller write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
