/*
 * Closure over one string, chosen by mode. Mode 0 tests whether a LabelSpec's name equals the
 * string and returns a Boolean. Other modes bind the string to a SqliteStatement and return the
 * unit value.
 */
package unnamed;

public final class StringMatchFunction implements ScopeInitializer {
   public final int mode;
   public final String value;

   public StringMatchFunction(String value, int mode) {
      this.mode = mode;
      this.value = value;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      String value = this.value;
      switch (mode) {
         case 0: {
            LabelSpec it = (LabelSpec) arg;
            // equals is called on the label's name, so a null name throws, while a null captured
            // value just gives false.
            return it.name.equals(value);
         }
         case 1: {
            SqliteStatement receiver = (SqliteStatement) arg;
            // Other modes bind value as the statement's first argument (index 0).
            receiver.bindString(0, value);
            return unit;
         }
         default: {
            SqliteStatement receiver = (SqliteStatement) arg;
            receiver.bindString(0, value);
            return unit;
         }
      }
   }
}
