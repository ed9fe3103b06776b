package unnamed;

/**
 * A value computed once, on first use, under a lock: a Lazy under the name its users take.
 */
public final class SynchronizedLazy extends Lazy {
   public SynchronizedLazy(NoArgAction initializer) {
      super(initializer);
   }
}
