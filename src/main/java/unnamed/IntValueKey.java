/*
 * A key wrapping one int: it equals only another IntValueKey with the same value, and its hash is
 * value times 31, so value 2 hashes to 62.
 */
package unnamed;

public final class IntValueKey extends BaseKey {
   public final int value;

   public IntValueKey(int i) {
      this.value = i;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof IntValueKey && ((IntValueKey)other).value == this.value) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.value * 31;
   }
}
