/*
 * Adapts two float sources to FloatPropertyCompat. Variant 0, from the first constructor, reads
 * and writes the state field of a RandomGenerator2 and ignores the object argument. Variant 1
 * forwards both calls to an android FloatProperty for that object. Each constructor fixes its own
 * variant, so the casts in setValue and getValue always match target.
 */
package unnamed;

import android.util.FloatProperty;

public final class FloatPropertyAdapter extends FloatPropertyCompat {
   public final int variant;
   public final Object target;

   public FloatPropertyAdapter(RandomGenerator2 holder) {
      super("FloatValueHolder");
      this.variant = 0;
      this.target = holder;
   }

   @Override
   public final void setValue(Object object, float value) {
      int variant = this.variant;
      Object target = this.target;
      switch (variant) {
         case 0:
            ((RandomGenerator2) target).state = value;
            break;
         default:
            ((FloatProperty) target).setValue(object, value);
      }

   }

   @Override
   public final float getValue(Object object) {
      int variant = this.variant;
      Object target = this.target;
      float result;
      switch (variant) {
         case 0:
            result = ((RandomGenerator2) target).state;
            break;
         default:
            result = ((FloatProperty) target).get(object);
      }

      return result;
   }

   public FloatPropertyAdapter(String name, FloatProperty property) {
      super(name);
      this.variant = 1;
      this.target = property;
   }
}
