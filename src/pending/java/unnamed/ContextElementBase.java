package unnamed;

/**
 * A context element that holds its key (kotlin's AbstractCoroutineContextElement).
 */
public abstract class ContextElementBase implements Element {
   public final ContextKey key;

   public ContextElementBase(ContextKey key) {
      this.key = key;
   }

   @Override
   public ContextKey getKey() {
      return this.key;
   }
}
