/*
 * Value wrapper around an int axis code. Two instances are equal exactly when their codes match,
 * and the code itself serves as the hash. toString prints the code under the
 * IndirectPointerEventPrimaryDirectionalMotionAxis name.
 */
package unnamed;

public final class MotionAxis {
   public final int value;

   public MotionAxis(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (!(other instanceof MotionAxis)) {
         return false;
      } else {
         int otherValue = ((MotionAxis)other).value;
         if (this.value != otherValue) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return this.value;
   }

   @Override
   public final String toString() {
      return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + this.value + ")";
   }
}
