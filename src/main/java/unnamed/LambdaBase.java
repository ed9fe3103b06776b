package unnamed;

/**
 * A lambda's class with its arity; FunctionBase2 under the name its subclasses take.
 */
public abstract class LambdaBase extends FunctionBase2 {
   public LambdaBase(int arity) {
      super(arity);
   }
}
