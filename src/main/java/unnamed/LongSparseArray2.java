/*
 * Sorted map from long keys to objects, backed by parallel keys and values arrays whose first size
 * entries stay in ascending key order so lookups can binary-search. remove only replaces a value
 * with the DELETED tombstone and sets needsGc. Compaction shifts live entries left and nulls the
 * vacated value slots; it runs lazily in insert and put when the arrays are full, and in
 * indexOfKey, keyAt, valueAt and size3 whenever needsGc is set. Capacity is rounded through an
 * allocation-size table, so arrays grow in uneven steps. put appends directly when the new key is
 * above every stored key, and otherwise defers to insert.
 */
package unnamed;

import androidx.collection.internal.ContainerHelpersKt;

import java.util.Arrays;

public final class LongSparseArray2 implements Cloneable {
   /** The tombstone a removed slot holds until compaction (androidx LongSparseArray's DELETED). */
   public static final Object DELETED = new Object();
   /**
    * Set only by remove and cleared by compaction or clear; while true, size still counts
    * tombstoned slots.
    */
   public boolean needsGc;
   public int size;
   public long[] keys;
   public Object[] values;

   /**
    * The marker argument is ignored; a capacity of 10 becomes 80 bytes, rounds up to 116, and
    * gives arrays of 14 slots.
    */
   public LongSparseArray2(Object marker) {
      this(10);
   }

   public LongSparseArray2(int capacity) {
      // A capacity of zero uses the library's shared empty arrays, and the first insert grows them
      // to 2 slots, since 8 bytes round up to 20.
      if (capacity == 0) {
         this.keys = ContainerHelpersKt.EMPTY_LONGS;
         this.values = ContainerHelpersKt.EMPTY_OBJECTS;
         return;
      }

      // The capacity is converted to bytes at 8 per entry, rounded up to the first (2^shift) - 12
      // that fits, then divided back by 8. For example, 3 gives 24 bytes, rounds to 52 and yields
      // 6 slots; if no candidate fits, the byte count is kept as is.
      int bytes = capacity * 8;
      for(int shift = 4; shift < 32; ++shift) {
         int candidate = (1 << shift) - 12;
         if (bytes <= candidate) {
            bytes = candidate;
            break;
         }
      }

      int length = bytes / 8;
      this.keys = new long[length];
      this.values = new Object[length];
   }

   /**
    * Adds or replaces the mapping for key while keeping keys sorted; binarySearch returns the
    * bitwise complement of the insertion point when the key is absent.
    */
   public final void insert(long key, Object value) {
      Object deleted = DELETED;
      int index = ContainerHelpersKt.binarySearch(this.keys, this.size, key);
      // An existing key is overwritten in place, which also brings back a slot that held a
      // tombstone.
      if (index >= 0) {
         this.values[index] = value;
         return;
      }

      int insertAt = ~index;
      int size = this.size;
      // A tombstone at the insertion point can be reused without shifting, because the keys on
      // either side still bracket the new key.
      if (insertAt < size) {
         Object[] values = this.values;
         if (values[insertAt] == deleted) {
            this.keys[insertAt] = key;
            values[insertAt] = value;
            return;
         }
      }

      // Compaction here only happens when tombstones exist and the array is full, and the key is
      // searched again afterwards because the entries have moved.
      if (this.needsGc) {
         long[] keys = this.keys;
         if (size >= keys.length) {
            Object[] values = this.values;
            int live = 0;

            for(int i = 0; i < size; ++i) {
               Object current = values[i];
               if (current != deleted) {
                  if (i != live) {
                     keys[live] = keys[i];
                     values[live] = current;
                     values[i] = null;
                  }

                  ++live;
               }
            }

            this.needsGc = false;
            this.size = live;
            insertAt = ~ContainerHelpersKt.binarySearch(this.keys, live, key);
         }
      }

      int currentSize = this.size;
      // When the arrays are full they grow: with 14 of 14 slots used, 120 bytes round up to 244
      // and give 30 slots.
      if (currentSize >= this.keys.length) {
         int bytes = (currentSize + 1) * 8;
         for(int shift = 4; shift < 32; ++shift) {
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
               bytes = candidate;
               break;
            }
         }

         int length = bytes / 8;
         this.keys = Arrays.copyOf(this.keys, length);
         this.values = Arrays.copyOf(this.values, length);
      }

      int newSize = this.size;
      // Entries from insertAt to the end are copied one slot to the right to open a gap for the
      // new key.
      if (newSize - insertAt != 0) {
         long[] keys = this.keys;
         int next = insertAt + 1;
         kotlin.collections.ArraysKt.copyInto(keys, keys, next, insertAt, newSize);
         Object[] values = this.values;
         kotlin.collections.ArraysKt.copyInto(values, values, next, insertAt, this.size);
      }

      this.keys[insertAt] = key;
      this.values[insertAt] = value;
      ++this.size;
   }

   /**
    * Values are nulled so references are released; the keys are left in place because slots beyond
    * size are never read.
    */
   public final void clear() {
      int size = this.size;
      Object[] values = this.values;

      for(int i = 0; i < size; ++i) {
         values[i] = null;
      }

      this.size = 0;
      // Reset because no tombstones remain within a size of zero.
      this.needsGc = false;
   }

   @Override
   public final LongSparseArray2 clone() {
      try {
         Object copy = super.clone();
         copy.getClass();
         LongSparseArray2 array = (LongSparseArray2)copy;
         array.keys = this.keys.clone();
         array.values = this.values.clone();
         return array;
      } catch (Throwable thrown) {
         // Rethrows any throwable unchecked through sneakyThrow instead of declaring it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns null for a missing or tombstoned key without compacting; tombstoned keys keep their
    * place, so the binary search stays valid.
    */
   public final Object get(long key) {
      int index = ContainerHelpersKt.binarySearch(this.keys, this.size, key);
      if (index >= 0) {
         Object value = this.values[index];
         if (value != DELETED) {
            return value;
         }
      }

      return null;
   }

   // Falls back to -1L when the key is missing or deleted.
   public final Object getOrDefault(long key) {
      // The fallback is a boxed Long, so callers can receive a Long even when the stored values
      // have another type.
      Long fallback = -1L;
      int index = ContainerHelpersKt.binarySearch(this.keys, this.size, key);
      if (index >= 0) {
         Object value = this.values[index];
         if (value != DELETED) {
            return value;
         }
      }

      return fallback;
   }

   /**
    * Compacts first so that a non-negative result is the same position keyAt and valueAt use; a
    * negative result is the complemented insertion point.
    */
   public final int indexOfKey(long key) {
      if (this.needsGc) {
         int size = this.size;
         long[] keys = this.keys;
         Object[] values = this.values;
         int live = 0;

         for(int i = 0; i < size; ++i) {
            Object current = values[i];
            if (current != DELETED) {
               if (i != live) {
                  keys[live] = keys[i];
                  values[live] = current;
                  values[i] = null;
               }

               ++live;
            }
         }

         this.needsGc = false;
         this.size = live;
      }

      return ContainerHelpersKt.binarySearch(this.keys, this.size, key);
   }

   /**
    * Tombstones are compacted before the key is read, so the position counts live entries. An
    * index below zero or not below size is reported through throwIllegalArgument, and the 0L after
    * it is reached only if that helper returns.
    */
   public final long keyAt(int index) {
      if (index >= 0) {
         int size = this.size;
         if (index < size) {
            if (this.needsGc) {
               long[] keys = this.keys;
               Object[] values = this.values;
               int live = 0;

               for(int i = 0; i < size; ++i) {
                  Object current = values[i];
                  if (current != DELETED) {
                     if (i != live) {
                        keys[live] = keys[i];
                        values[live] = current;
                        values[i] = null;
                     }

                     ++live;
                  }
               }

               this.needsGc = false;
               this.size = live;
            }

            return this.keys[index];
         }
      }

      ThrowHelpers.throwIllegalArgument(StringConcat.withInt(index, "Expected index to be within 0..size()-1, but was "));
      return 0L;
   }

   /**
    * Takes the value before the key. When the array is empty or key is above the last stored key,
    * the pair is written at the end without a search; an equal or smaller key goes to insert, so a
    * duplicate key replaces the existing value.
    */
   public final void put(Long value, long key) {
      int size = this.size;
      if (size != 0 && key <= this.keys[size - 1]) {
         this.insert(key, value);
         return;
      }

      // As in insert, compaction only runs when tombstones are present and the arrays are full,
      // and size is refreshed for the append below.
      if (this.needsGc) {
         long[] keys = this.keys;
         if (size >= keys.length) {
            Object[] values = this.values;
            int live = 0;

            for(int i = 0; i < size; ++i) {
               Object current = values[i];
               if (current != DELETED) {
                  if (i != live) {
                     keys[live] = keys[i];
                     values[live] = current;
                     values[i] = null;
                  }

                  ++live;
               }
            }

            this.needsGc = false;
            this.size = live;
            size = live;
         }
      }

      if (size >= this.keys.length) {
         int bytes = (size + 1) * 8;
         for(int shift = 4; shift < 32; ++shift) {
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
               bytes = candidate;
               break;
            }
         }

         int length = bytes / 8;
         this.keys = Arrays.copyOf(this.keys, length);
         this.values = Arrays.copyOf(this.values, length);
      }

      this.keys[size] = key;
      this.values[size] = value;
      this.size = size + 1;
   }

   /**
    * A missing or already deleted key leaves everything unchanged; otherwise only a tombstone is
    * written, and size drops at the next compaction.
    */
   public final void remove(long key) {
      int index = ContainerHelpersKt.binarySearch(this.keys, this.size, key);
      if (index >= 0) {
         Object[] values = this.values;
         Object value = values[index];
         Object deleted = DELETED;
         if (value != deleted) {
            values[index] = deleted;
            this.needsGc = true;
         }
      }
   }

   /**
    * Returns the live entry count. For example, keys 1, 2 and 3 with 2 removed hold size 3 until
    * this call compacts them to 1 and 3 with size 2.
    */
   public final int size3() {
      if (this.needsGc) {
         int size = this.size;
         long[] keys = this.keys;
         Object[] values = this.values;
         int live = 0;

         for(int i = 0; i < size; ++i) {
            Object current = values[i];
            if (current != DELETED) {
               if (i != live) {
                  keys[live] = keys[i];
                  values[live] = current;
                  values[i] = null;
               }

               ++live;
            }
         }

         this.needsGc = false;
         this.size = live;
      }

      return this.size;
   }

   /**
    * Works like keyAt, returning the value at the compacted position, or null after the range
    * report.
    */
   public final Object valueAt(int index) {
      if (index >= 0) {
         int size = this.size;
         if (index < size) {
            if (this.needsGc) {
               long[] keys = this.keys;
               Object[] values = this.values;
               int live = 0;

               for(int i = 0; i < size; ++i) {
                  Object current = values[i];
                  if (current != DELETED) {
                     if (i != live) {
                        keys[live] = keys[i];
                        values[live] = current;
                        values[i] = null;
                     }

                     ++live;
                  }
               }

               this.needsGc = false;
               this.size = live;
            }

            return this.values[index];
         }
      }

      ThrowHelpers.throwIllegalArgument(StringConcat.withInt(index, "Expected index to be within 0..size()-1, but was "));
      return null;
   }

   @Override
   public final String toString() {
      // size3 compacts first, so the loop below walks only live entries, and its keyAt and valueAt
      // calls find needsGc already cleared.
      if (this.size3() <= 0) {
         return "{}";
      } else {
         // Reserves about 28 characters per entry as a capacity hint.
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');
         int size = this.size;

         for(int i = 0; i < size; ++i) {
            if (i > 0) {
               builder.append(", ");
            }

            builder.append(this.keyAt(i));
            builder.append('=');
            Object value = this.valueAt(i);
            // A map stored inside itself is printed as "(this Map)" rather than being formatted
            // recursively.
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

   /**
    * The cast to T is erased at runtime, so a checked throwable passes through without being
    * declared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
