package unnamed;

/**
 * A lambda's class with its arity; FunctionBase2 under the name its subclasses take.
 */
public abstract class Lambda2 extends FunctionBase2 {
   public Lambda2(int arity) {
      super(arity);
   }
}
