package unnamed;

/**
 * Base of the tree's composable and other lambda classes: a function object of a fixed arity
 * (Kotlin's Lambda).
 */
public abstract class ComposableLambdaBase extends FunctionBase2 {
    public ComposableLambdaBase(int arity) {
        super(arity);
    }
}
