/*
 * Immutable wrapper around one packed int. Equality and hash code depend only on packedValue, so
 * instances built from the same int are equal and interchangeable as map keys.
 */
package unnamed;

public final class PointerKeyboardModifiers {
   public final int packedValue;

   public PointerKeyboardModifiers(int packedValue) {
      this.packedValue = packedValue;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof PointerKeyboardModifiers) {
         if (this.packedValue == ((PointerKeyboardModifiers) other).packedValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.packedValue;
   }

   /**
    * Prints, for example, PointerKeyboardModifiers(packedValue=5).
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PointerKeyboardModifiers(packedValue=");
      builder.append(this.packedValue);
      builder.append(')');
      return builder.toString();
   }
}
