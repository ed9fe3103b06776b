package unnamed;

/**
 * A value computed once, on first use, under a lock: a Lazy under the name its users take.
 */
public final class SyncLazy extends Lazy {
   public SyncLazy(NoArgAction initializer) {
      super(initializer);
   }
}
