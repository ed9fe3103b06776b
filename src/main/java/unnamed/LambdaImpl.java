/*
 * Base for suspend lambdas that records their arity; toString renders through ReflectionFactory
 * when no completion is attached and otherwise uses the continuation's own text.
 */
package unnamed;

public abstract class LambdaImpl extends ContinuationImpl2 implements ArityFunction, FunctionBase {
    private final int arity;

    public LambdaImpl(int i, Continuation2 continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            ClassRefs.factory.getClass();
            String towArray = ReflectionFactory.renderLambdaToString(this);
            return towArray;
        }

        return super.toString();
    }
}
