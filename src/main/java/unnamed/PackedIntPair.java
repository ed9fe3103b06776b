/*
 * Wraps a long holding two 32-bit ints and offers static helpers that compare, add, subtract and
 * print such packed values one half at a time.
 */
package unnamed;

// Two ints packed into one long: high 32 bits and low 32 bits.
public final class PackedIntPair {
   public final long value;

   public PackedIntPair(long value) {
      this.value = value;
   }

   public static final boolean equalPacked(long first, long second) {
      boolean equal;
      if (first == second) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   public static final long subtractPacked(long first, long second) {
      // The high half comes from an arithmetic shift and the low half from a mask. Each half is
      // subtracted as an int, so it wraps on its own with no borrow into the other half. Example:
      // (3, 1) minus (1, 2) gives high 2 and low -1, stored as 0xFFFFFFFF in the low bits.
      long firstHigh = first >> 32;
      first &= 4294967295L;
      long secondHigh = second >> 32;
      second &= 4294967295L;
      return (long)((int)firstHigh - (int)secondHigh) << 32 | (long)((int)first - (int)second) & 4294967295L;
   }

   public static final long addPacked(long first, long second) {
      long firstHigh = first >> 32;
      first &= 4294967295L;
      long secondHigh = second >> 32;
      second &= 4294967295L;
      // Masking the low sum keeps its sign-extended bits from spilling into the high half.
      return (long)((int)firstHigh + (int)secondHigh) << 32 | (long)((int)first + (int)second) & 4294967295L;
   }

   public static String packedToString(long packed) {
      // Prints "(high, low)" with both halves read as signed ints, so high 2 over low bits
      // 0xFFFFFFFF prints "(2, -1)".
      return StringBuilderUtils.appendAndBuild(new StringBuilder("(").append((int)(packed >> 32)).append(", "), (int)(packed & 4294967295L), ')');
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof PackedIntPair) {
         long otherValue = ((PackedIntPair) other).value;
         if (this.value == otherValue) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      long value = this.value;
      // Folds the high 32 bits into the low 32 bits, the same mixing Long.hashCode uses.
      return (int)(value ^ value >>> 32);
   }

   @Override
   public final String toString() {
      return packedToString(this.value);
   }
}
