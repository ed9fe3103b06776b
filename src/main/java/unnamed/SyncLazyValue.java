package unnamed;

/**
 * A value computed once, on first use, under a lock: a Lazy under the name its users take.
 */
public final class SyncLazyValue extends LazyValue {
   public SyncLazyValue(NoArgAction initializer) {
      super(initializer);
   }
}
