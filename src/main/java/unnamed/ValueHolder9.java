/*
 * Wraps one Handle; two holders are equal when their handles are equal, and the hash is the
 * handle's hash times 31, so equal holders hash alike.
 */
package unnamed;

public final class ValueHolder9 implements HolderContract {
   public final Handle value;

   public ValueHolder9(Handle value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ValueHolder9) {
         Handle otherValue = ((ValueHolder9)other).value;
         return this.value.equals(otherValue);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode() * 31;
   }
}
