package unnamed;

/**
 * A value computed on first use by its initializer: the same holder as Lazy, under the name that
 * most of its users take.
 */
public class LazyValue extends Lazy {
   public LazyValue(NoArgAction initializer) {
      super(initializer);
   }
}
