package unnamed;

/**
 * The single value of a call that returns nothing (kotlin.Unit), under the name its Java users
 * take; its text form is "kotlin.Unit".
 */
public final class UnitValue {
   public static final UnitValue INSTANCE = new UnitValue();

   private UnitValue() {
   }

   @Override
   public final String toString() {
      return "kotlin.Unit";
   }
}
