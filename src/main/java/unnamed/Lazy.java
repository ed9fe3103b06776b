package unnamed;

import java.io.Serializable;

/**
 * A value computed on first use by its initializer (kotlin's SynchronizedLazyImpl): the first
 * getValue runs the initializer under a lock, keeps the value and drops the initializer.
 */
public class Lazy implements LazyValue2, Serializable {
   private static final Object UNINITIALIZED = new Object();
   private NoArgAction initializer;
   private volatile Object value = UNINITIALIZED;

   public Lazy(NoArgAction initializer) {
      this.initializer = initializer;
   }

   @Override
   public final Object getValue() {
      Object current = this.value;
      if (current != UNINITIALIZED) {
         return current;
      }
      synchronized (this) {
         current = this.value;
         if (current == UNINITIALIZED) {
            current = this.initializer.invoke();
            this.value = current;
            this.initializer = null;
         }
         return current;
      }
   }

   /** The initializer not yet run; null once the value is computed. */
   public final NoArgAction getInitializer() {
      return this.initializer;
   }

   public final boolean isInitialized() {
      return this.value != UNINITIALIZED;
   }

   @Override
   public String toString() {
      return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
   }
}
