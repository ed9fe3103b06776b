/*
 * Wraps an int input kind that is compared and hashed by its raw value. toString names 1 Touch and
 * 2 Keyboard, and any other value, 0 included, Error.
 */
package unnamed;

public final class InputType {
   public final int type;

   public InputType(int type) {
      super();
      this.type = type;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof InputType) {
         int otherType = ((InputType)other).type;
         if (this.type == otherType) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.type;
   }

   @Override
   public final String toString() {
      String name = "Error";
      int type = this.type;
      if (type != 1) {
         if (type == 2) {
            name = "Keyboard";
         }
      } else {
         name = "Touch";
      }

      return name;
   }
}
