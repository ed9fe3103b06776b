/*
 * Lazily computes a value through an initializer while letting concurrent callers race. Each
 * caller may run the initializer, but a compare-and-swap on field b from the ListUtils.MODE_16
 * sentinel stores only the first result. Every caller then returns that stored value.
 */
package unnamed;

import java.io.Serializable;

public final class SafeLazy implements LazyValue2, Serializable {
   public static final long valueOffset;
   public volatile NoArgAction initializer;
   public volatile Object b;

   static {
      try {
         // Gives the offset of b for the Unsafe compare-and-swap; any failure is rethrown
         // unchecked through rethrow.
         valueOffset = Unsafe2.unsafe.objectFieldOffset(SafeLazy.class.getDeclaredField("b"));
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public final Object getValue() {
      Object current = this.b;
      ListUtils uninitialized = ListUtils.MODE_16;
      if (current != uninitialized) {
         return current;
      }

      NoArgAction init = this.initializer;
      if (init != null) {
         Object newValue = init.invoke();
         // On success the initializer is dropped so it can be collected. If another thread won,
         // the loop ends and the winner's value is read below.
         do {
            if (Unsafe2.unsafe.compareAndSwapObject(this, valueOffset, uninitialized, newValue)) {
               this.initializer = null;
               return newValue;
            }
         } while (Unsafe2.unsafe.getObjectVolatile(this, valueOffset) == uninitialized);
      }

      // Reached when another thread stored the value or had already cleared the initializer.
      return this.b;
   }

   @Override
   public final String toString() {
      // Does not trigger initialization while b holds the sentinel.
      return b != ListUtils.MODE_16
            ? String.valueOf(this.getValue())
            : "Lazy value not initialized yet.";
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
